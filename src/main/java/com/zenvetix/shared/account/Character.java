/*
 * Copies one character XML element into public fields, reading each value by name and using -1, or
 * an empty string, when it is absent. Equipment is split into ints by XmlUtils.stringToIntArray,
 * defaulting to twenty -1 slots; the Pet is built from this same element, and the inner Account
 * keeps only its Name. Nothing is validated, so callers must treat -1 as missing.
 */
package com.zenvetix.shared.account;

import com.badlogic.gdx.utils.XmlReader;
import com.zenvetix.shared.utils.XmlUtils;

public class Character {

    public int id;
    public int objectType;
    public int level;
    public int exp;
    public int currentFame;

    public int[] equipment;

    public int maxHitPoints;
    public int hitPoints;

    public int maxMagicPoints;
    public int magicPoints;

    public int attack;
    public int defense;
    public int speed;
    public int dexterity;
    public int hpRegen;
    public int mpRegen;

    public String pcStats;

    public int healthStackCount;
    public int magicStackCount;

    public boolean dead;

    public Pet pet;
    public String casToken;
    public Character.Account account;

    public int tex1;
    public int tex2;
    public int texture;
    public int xpBoosted;
    public int xpTimer;
    public int ldTimer;
    public int ltTimer;
    public int hasBackpack;


    public Character(XmlReader.Element element) {
        // id is read as an attribute and defaults to -10, unlike the -1 used for every other
        // number here.
        id = element.getIntAttribute("id", -10);
        objectType = element.getInt("ObjectType", -1);
        level = element.getInt("Level", -1);
        exp = element.getInt("Exp", -1);
        currentFame = element.getInt("CurrentFame", -1);
        equipment = XmlUtils.stringToIntArray(element.get("Equipment", "-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1"));
        maxHitPoints = element.getInt("MaxHitPoints", -1);
        hitPoints = element.getInt("HitPoints", -1);
        maxMagicPoints = element.getInt("MaxMagicPoints", -1);
        magicPoints = element.getInt("MagicPoints", -1);
        attack = element.getInt("Attack", -1);
        defense = element.getInt("Defense", -1);
        speed = element.getInt("Speed", -1);
        dexterity = element.getInt("Dexterity", -1);
        hpRegen = element.getInt("HpRegen", -1);
        mpRegen = element.getInt("MpRegen", -1);
        // PCStats is kept as the raw string, not split.
        pcStats = element.get("PCStats", "");
        healthStackCount = element.getInt("HealthStackCount", -1);
        magicStackCount = element.getInt("MagicStackCount", -1);
        // dead depends only on whether a Dead child exists; its text is ignored.
        dead = element.hasChild("Dead");
        // Pet reads its attributes from this character element itself, not from a nested pet
        // element.
        pet = new Pet(element);

        casToken = element.get("casToken", "");

        // Account is an inner, non-static class, so each instance holds a reference to this
        // Character.
        account = new Account(element.get("Name", ""));

            tex1 = element.getInt("Tex1", -1);
            tex2 = element.getInt("Tex2", -1);
        texture = element.getInt("Texture", -1);
        xpBoosted = element.getInt("XpBoosted", -1);
        xpTimer = element.getInt("XpTimer", -1);
        ldTimer = element.getInt("LDTimer", -1);
        ltTimer = element.getInt("LTTimer", -1);
        hasBackpack = element.getInt("HasBackpack", -1);
    }

    public class Account {

        public String name;

        public Account(String name) {
            this.name = name;
        }
    }




}
