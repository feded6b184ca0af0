/*
 * Holds one game object definition read from a libGDX XmlReader element. The parsing constructor
 * copies numbers, strings and flags from the element's attributes or child elements. It then
 * builds one ProjectileData for each Projectile child, in document order. The no-argument
 * constructor keeps the declared initializers, several of which differ from the defaults the
 * parser uses when a setting is absent.
 */
package com.zenvetix.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

public class ObjectData {

    public String id = "";
    public int type = -1;
    public int maxHitPoints = -1;
    public int maxSize = -1;
    public int minSize = -1;
    public int size = -1;
    public int sizeStep = -1;
    public int shadowSize = -1;
    public int color = -1;
    public float xpMult = 0.0f;
    public float rotation = 0.0f;
    public boolean drawOnGround = false;
    public boolean enemy = false;
    public boolean player = false;
    public boolean fullOccupy = false;
    public boolean occupySquare = false;
    public boolean enemyOccupySquare = false;
    public boolean blocksSight = false;
    public boolean noMiniMap = false;
    public boolean stasisImmune = false;
    public boolean stunImmune = false;
    public boolean protectFromGroundDamage = false;
    public boolean protectFromSink = false;
    public boolean connects = false;
    public boolean isNexusPortal = false;
    public float z = 0.0f;
    public String hitSound = "UNK";
    public String deathSound = "UNK";
    public String oldSound = "UNK";
    public boolean isStatic = false;
    public boolean isQuest = false;
    public String className = "UNKNOW";
    public float angleCorrection = 0.0f;

    public Array<ProjectileData> projectiles;
    public int realmScore;

    /**
     * id and type are read with calls that take no default, so an element missing either one makes
     * the reader throw and no object is built; every other setting falls back to the default given
     * here.
     */
    public ObjectData(XmlReader.Element element) {
        this.id = element.getAttribute("id");
        // Integer.decode accepts decimal, 0x or # hex, and leading-zero octal, so a type of 0x0100
        // becomes 256 and 010 becomes 8.
        this.type = Integer.decode(element.get("type"));
        this.maxHitPoints = element.getInt("MaxHitPoints", -1);
        this.maxSize = element.getInt("MaxSize", -1);
        this.minSize = element.getInt("MinSize", -1);
        this.size = element.getInt("Size", -1);
        this.sizeStep = element.getInt("SizeStep", 0);
        this.shadowSize = element.getInt("ShadowSize", 0);
        // Color is decoded the same way; with no Color setting, the string 0 yields 0.
        this.color = Integer.decode(element.get("Color", "0"));
        this.xpMult = element.getFloat("XpMult", 0.0f);
        this.rotation = element.getFloat("Rotation", 0.0f);

        // Each flag below is true when a direct child element of that name is present, whatever
        // its content.
        this.drawOnGround = element.hasChild("DrawOnGround");
        this.enemy = element.hasChild("Enemy");
        this.player = element.hasChild("Player");
        this.isQuest = element.hasChild("Quest");
        this.isStatic = element.hasChild("Static");

        // These two test the serialized element text instead. They match only when the tag has no
        // attributes, text or children, and they also match such a tag nested deeper, for example
        // inside a Projectile child.
        this.fullOccupy = element.toString().contains("<FullOccupy/>");
        this.occupySquare = element.toString().contains("<OccupySquare/>");
        this.enemyOccupySquare = element.hasChild("EnemyOccupySquare");
        this.blocksSight = element.hasChild("BlocksSight");
        this.noMiniMap = element.hasChild("NoMiniMap");
        this.stasisImmune = element.hasChild("StasisImmune");
        this.stunImmune = element.hasChild("StunImmune");
        this.protectFromGroundDamage = element.hasChild("ProtectFromGroundDamage");
        this.protectFromSink = element.hasChild("ProtectFromSink");
        this.connects = element.hasChild("Connects");
        // Z falls back to -1 here, while the field initializer is 0.
        this.z = element.getFloat("Z", -1f);
        this.className = element.get("Class", "UNK");
        this.angleCorrection = element.getFloat("AngleCorrection", 0.0f);

        this.hitSound = element.get("HitSound", "UNK");
        this.deathSound = element.get("DeathSound", "UNK");
        this.oldSound = element.get("OldSound", " UNK");
        this.isNexusPortal = element.hasChild("NexusPortal");
        this.realmScore = element.getInt("RealmScore", -1);

        // Objects with a positive RealmScore print a line to standard output shaped like a Java
        // statement that maps the type to an EventInfo; for type 1234 the path in it is
        // com/zenvetix/resource/event/1234.png.
        if(this.realmScore > 0){
            System.out.println("ret.put(" + type + ", new EventInfo("+ type +", \""+id+"\", \"com/zenvetix/resource/event/"+type+".png\"));");
        }

        Array<XmlReader.Element> projectilesElement = element.getChildrenByName("Projectile");

        if (projectilesElement != null) {
            projectiles = new Array<ProjectileData>();
            for(XmlReader.Element projectileElement : projectilesElement){
                ProjectileData projectileData = new ProjectileData(projectileElement);
                projectiles.add(projectileData);
            }
        }
    }

    public ObjectData() {}
}
