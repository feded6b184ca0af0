/*
 * Turns event messages, which arrive as JSON text holding a dotted key under "key" or "k", into
 * short display strings and icon resource paths; it also maps dungeon and portal names to icon
 * paths, tests numeric type ids against fixed sets, and derives gray or flattened images from
 * Swing icons. parseEvent and getIcon each cut a trailing second object off the text, read the key
 * and split it on dots, and parseEvent then hands the lowercased key to formatEvent, which picks a
 * message from the name and event segments and otherwise returns the key itself. isDead reports
 * whether a text contains "died", which formatEvent's death messages do. The only mutable state is
 * two static caches, one of gray icons keyed by a caller-given name and one of painted images
 * keyed by the icon, and nothing in this class removes their entries. getOryxIcon, getIcon and
 * getPortalIcon return classpath-style paths under com/zenvetix/resource rather than loaded
 * images.
 */
package com.zenvetix.shared;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Every member is static, so callers use the class name directly; the two caches below are
 * therefore shared by all callers in the process.
 */
public class UtilEvent {
	/**
	 * Gray icons built by getGray, keyed by the name the caller passes and not by the icon, so a
	 * later call with the same name but a different icon gets the first gray result back; entries
	 * are never removed, so each distinct name adds one entry for the life of the process.
	 */
	private static HashMap<String, Icon> grayscaleCache = new HashMap<String, Icon>();

	/**
	 * Images painted by iconToImage for icons that are not ImageIcon, keyed by the Icon object
	 * itself, so lookups rely on that icon's equals and hashCode; ImageIcon inputs never reach
	 * this map.
	 */
	private static HashMap<Icon, Image> imageCache = new HashMap<Icon, Image>();

    /**
     * Event words compared against the third dot-separated segment of a lowercased key (the fourth
     * for five-segment keys) in formatEvent and getIcon; they are lowercase because both methods
     * lowercase the key before comparing.
     */
    public static final String EvtNEW = "new";
    public static final String EvtONE = "one";
    public static final String EvtMany = "many";
    public static final String EvtEverySoOften = "everysooften";
    public static final String EvtKILLED = "killed";
    public static final String EvtDEATH = "death";
    public static final String EvtFRESH = "fresh";
    public static final String EvtCLOSED = "closed";
    public static final String EvtCRACKED = "cracked";
    public static final String EvtDestroyed = "destroyed";
    /**
     * Event names compared for equality with the second key segment in formatEvent and getIcon,
     * and used as plain substrings in isValidEvent; like the event words they must stay lowercase
     * to match a lowercased key.
     */
    public static final String Avatar = "shtrs_defense_system";
    public static final String NewAvatar = "new_shtrs_defense_system";
    public static final String CubeGod = "cube_god";
    public static final String TurkeyGod = "turkey_god";
    public static final String LordLostLand = "lord_of_the_lost_lands";
    public static final String SkullShrine = "skull_shrine";
    public static final String PumpkinShrine = "pumpkin_shrine";
    public static final String Sphinx = "grand_sphinx";
    public static final String Hermit = "hermit_god";
    public static final String NewHermit = "new_hermit_god";
    public static final String RockDragon = "dragon_head_leader";
    public static final String Pentaract = "pentaract";
    public static final String GhostShip = "ghost_ship";
    public static final String EntAncients = "ent_ancient";
    public static final String Lichs = "lich";
    public static final String BeachBum = "beach_bum";
    public static final String Zombie = "zombie_horde";
    public static final String Temple = "temple_encounter";
    public static final String Permafrost = "permafrost";
    public static final String KillerBeeNest = "eh_event_taunt_controller";
    public static final String Crystal = "crystal";
    public static final String Realm = "realm";
    public static final String StPatrick = "st._patricks_event";
    public static final String SpiritOfOryx = "spirit_of_oryx";
    public static final String LostSentry = "lh_lost_sentry";
    public static final String NewLostSentry = "new_lh_lost_sentry";
    public static final String Alien = "ai_alien_taunt";
    public static final String Keyper = "keyper";
    public static final String LichKing = "the_lich_king";
    public static final String BaneSerpent = "adult_baneserpent";

    /**
     * Enum holding a single constant, Avatar, built from the Avatar key and the label "Avatar";
     * the constructor body is empty.
     */
    public enum EventBrut {
        Avatar(UtilEvent.Avatar, "Avatar");
        EventBrut(String brut, String formated){
        }
    }

    /**
     * Returns true as soon as any listed name occurs anywhere in the text; the text must already
     * be lowercase, since every constant is lowercase and contains is case-sensitive. Because this
     * is a substring test, longer names are caught by shorter ones too: "the_lich_king" contains
     * "lich", "new_hermit_god" contains "hermit_god", and any text with the word "realm" in it
     * passes. BaneSerpent is not among the tested names, so text holding only that key gives
     * false. A null argument throws NullPointerException on the first contains call.
     */
    public static boolean isValidEvent(String brutLC) {
        return brutLC.contains(Avatar) ||
                brutLC.contains(NewAvatar)||
                brutLC.contains(RockDragon) ||
                brutLC.contains(GhostShip) ||
                brutLC.contains(Pentaract) ||
                brutLC.contains(SkullShrine) ||
                brutLC.contains(PumpkinShrine) ||
                brutLC.contains(CubeGod) ||
                brutLC.contains(TurkeyGod) ||
                brutLC.contains(Hermit) ||
                brutLC.contains(Sphinx) ||
                brutLC.contains(LordLostLand) ||
                brutLC.contains(Lichs) ||
                brutLC.contains(BeachBum) ||
                brutLC.contains(Zombie) ||
                brutLC.contains(Temple) ||
                brutLC.contains(Permafrost) ||
                brutLC.contains(EntAncients) ||
                brutLC.contains(KillerBeeNest) ||
                brutLC.contains(Realm) ||
                brutLC.contains(Crystal) ||
                brutLC.contains(StPatrick)||
                brutLC.contains(UtilEvent.SpiritOfOryx)||
                brutLC.contains(UtilEvent.LostSentry)||
                brutLC.contains(UtilEvent.NewLostSentry)||
                brutLC.contains(UtilEvent.Alien)||
                brutLC.contains(UtilEvent.Keyper)||
                brutLC.contains(UtilEvent.LichKing);
    }

    /**
     * Returns display text for one event message, for example a key of "s.cube_god.new.1" with
     * tokens {"COUNT":"3"} gives "3 Cube God Spawned!". The input must be non-null JSON text whose
     * key has at least four dot-separated segments, since formatEvent reads up to index 3; a
     * message with neither "key" nor "k" returns the fixed label "UNKNOW EVENT" instead.
     */
    public static String parseEvent(String str) throws ParseException {

        // Drops a trailing object that starts with {"k so that only the first object is parsed.
        // For {"key":"a.b.c.d"}{"k":"x"} the last {"k sits at index 17, which is above 5, so the
        // text is cut to {"key":"a.b.c.d"}. With a single object its own {"key sits at index 0, so
        // the index test fails and nothing is cut, which is why the check needs more than a bare
        // contains.
        if(str.contains("{\"k")) {
            int lastKeyIndex = str.lastIndexOf("{\"k");
            if(lastKeyIndex > 5) {
                str = str.substring(0, lastKeyIndex);
            }
        }

        // libGDX's JsonReader throws on malformed JSON, and this method does not catch it, so a
        // bad message propagates to the caller.
        JsonValue value = new JsonReader().parse(str);
        if(!value.has("key") && !value.has("k"))
            return "UNKNOW EVENT";
        // Prefers "key" over "k" when both exist; the empty default is never the result here,
        // because the check above guarantees at least one of the two fields is present.
        String key = value.getString("key",value.getString("k",""));
        JsonValue token = null;
        if(value.has("tokens"))
            token = value.get("tokens");
        // Tokens are optional; when absent, the method falls through to the plain formatted text
        // at the end.
        if(token != null) {
            // COUNT wins over KILLER when both are present, and its value is placed before the
            // text with a single space, as in "3 Cube God Spawned!".
            if(token.has("COUNT")) {
                String count = token.getString("COUNT");
                return  count+ " " + formatEvent(key.toLowerCase());
            } else if(token.has("KILLER")) {
                String killer = token.getString("KILLER");
                return formatEvent(key.toLowerCase());
            }
        }
        // Reached with no tokens, or with tokens holding neither COUNT nor KILLER.
        return formatEvent(key.toLowerCase());
    }


    /**
     * Picks a display message for a lowercased dotted key by its second segment (the name) and
     * third segment (the event); segment 0 is never read. The key needs at least four segments or
     * split[3] throws ArrayIndexOutOfBoundsException. A name not listed below returns the key
     * unchanged, and a listed name with an event that has no message (such as "fresh") also
     * returns the key unchanged through the final return. For example "s.lich.one.0" gives "Final
     * Lich!" while "s.lich.fresh.0" gives "s.lich.fresh.0".
     */
    public static String formatEvent(String str) {
        // The dot is escaped because split takes a regular expression; an unescaped "." would
        // match every character and leave an empty array.
        String [] split = str.split("\\.");
        String name = split[1];
        String event = split[2];
        String variance = split[3];
        // Only keys of exactly five segments are merged: for "a.b.c.d.e" the name becomes "bc"
        // (joined with no separator) and the event becomes "d". A six-segment key is not merged
        // and uses segments 1 and 2 like a four-segment one.
        if (split.length == 5) {
            name += event;
            event = variance;
        }
        // String switch compares with equals; split never yields null elements, so name cannot be
        // null here.
        switch (name) {
            // Both Avatar keys share one set of messages; "cracked" and "closed" both mean the
            // pillar phase, and "many" has no case, so it returns the raw key.
            case Avatar:
            case NewAvatar:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Avatar Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Avatar Spawned!";
                    case UtilEvent.EvtFRESH:
                        // The break only leaves the inner switch; the outer break that follows
                        // leads to the final return, so "fresh" yields the raw key.
                        break;
                    case UtilEvent.EvtCRACKED:
                    case UtilEvent.EvtCLOSED:
                        return "Avatar (Pillar Phase)!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Avatar Died!";
                }
                break;
            // Pattern shared by most blocks below: "everysooften" means still here, "one" and
            // "new" mean spawned, "many" means left, and "killed" or "death" mean died, with any
            // other event returning the raw key.
            case CubeGod:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Cube God Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Cube God Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Cube God Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Cube God Died!";
                }
                break;
            case TurkeyGod:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Turkey God Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Turkey God Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Turkey God Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Turkey God Died!";
                }
                break;
            case LordLostLand:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "LotLL Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "LotLL Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "LotLL Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "LotLL Died!";
                }
                break;
            case UtilEvent.SkullShrine:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Skull Shrine Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Skull Shrine Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Skull Shrine Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Skull Shrine Died!";
                }
                break;
            case UtilEvent.PumpkinShrine:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Pumpkin Shrine Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Pumpkin Shrine Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Pumpkin Shrine Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Pumpkin Shrine Died!";
                }
                break;

            case UtilEvent.Sphinx:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Grand Sphinx Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Grand Sphinx Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Grand Sphinx Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Grand Sphinx Died!";
                }
                break;
            case UtilEvent.Hermit:
            case UtilEvent.NewHermit:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Hermit Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Hermit Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Hermit Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Hermit Died!";
                }
                break;
            case UtilEvent.RockDragon:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Rock Dragon Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Rock Dragon Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Rock Dragon Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Rock Dragon Died!";
                }
                break;
            case UtilEvent.Pentaract:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Pentaract Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Pentaract Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Pentaract Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Pentaract Died!";
                }
                break;
            case UtilEvent.GhostShip:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Ghost Ship Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Ghost Ship Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Ghost Ship Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Ghost Ship Died!";
                }
                break;
            // Unlike the common pattern, "one" and "new" differ here: "one" gives "Final Ent!" and
            // only "new" gives the spawn text.
            case UtilEvent.EntAncients:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Ent Ancient Still Here!";
                    case UtilEvent.EvtONE:
                        return "Final Ent!";
                    case UtilEvent.EvtNEW:
                        return "Ent Ancient Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Ent Ancient Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Ent Ancient Died!";
                }
                break;
            // Same split as the Ent block: "one" gives "Final Lich!" and "new" gives the spawn
            // text.
            case UtilEvent.Lichs:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Lich Still Here!";
                    case UtilEvent.EvtONE:
                        return "Final Lich!";
                    case UtilEvent.EvtNEW:
                        return "Lich Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Lich Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Lich Died!";
                }
                break;
            case UtilEvent.BeachBum:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Beach Bum Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Beach Bum Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Beach Bum Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Beach Bum Died!";
                }
                break;
            case UtilEvent.Zombie:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Zombie Horde Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Zombie Horde Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Zombie Horde Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Zombie Horde Died!";
                }
                break;
            case UtilEvent.Temple:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Temple Statues Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Temple Statues Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Temple Statues Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Temple Statues Died!";
                }
                break;
            // "everysooften", "fresh" and "many" all break, so they return the raw key;
            // "destroyed" is an extra event handled only for this name.
            case UtilEvent.Permafrost:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        break;
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Permafrost has been found!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        break;
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Permafrost died!";
                    case UtilEvent.EvtDestroyed:
                        return "Permafrost's constructs destroyed!";
                }
                break;
            case UtilEvent.KillerBeeNest:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Killer Bee Nest Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Killer Bee Nest Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Killer Bee Nest Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Killer Bee Nest Died!";
                }
                break;
            case UtilEvent.StPatrick:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "LeprechaunStill Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Leprechaun Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Leprechaun Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Leprechaun Died!";
                }
                break;
            case UtilEvent.SpiritOfOryx:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Oryx Horde Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Oryx Horde Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Oryx Horde Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Oryx Horde Died!";
                }
                break;
            case UtilEvent.LostSentry:
            case UtilEvent.NewLostSentry:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Lost Sentry Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Lost Sentry Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        return "Lost Sentry Left!";
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Lost Sentry Died!";
                }
                break;
            // Only "fresh" and "closed" have messages for the realm name; every other realm event
            // returns the raw key.
            case UtilEvent.Realm:
                switch (event) {
                    case UtilEvent.EvtFRESH:
                        return "Fresh Realm!";
                    case UtilEvent.EvtCLOSED:
                        return "Closed Realm!";
                }
                break;
            // Only "new" and "cracked" are handled; here "one" is not treated as a spawn and
            // returns the raw key.
            case UtilEvent.Crystal:
                switch (event) {
                    case UtilEvent.EvtNEW:
                        return "Crystal Found!";
                    case UtilEvent.EvtCRACKED:
                        return "Crystal Cracked!";
                }
                break;
            // "many" has no message for this name and returns the raw key, unlike the common
            // pattern.
            case UtilEvent.Alien:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "Alien Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "Alien Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        break;
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "Alien Died!";
                }
                break;
            // Besides the common events, three tower events are matched as literal strings rather
            // than constants, so they must be written in lowercase to match the lowercased key.
            case UtilEvent.Keyper:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "The Keyper Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "The Keyper Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        break;
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "The Keyper Died!";
                    case "tower1":
                        return "The Keyper Towers Spawned!";
                    case "tower2":
                        return "The Keyper Towers Respawned!";
                    case "towerdead":
                        return "The Keyper Towers Died!";
                }
                break;
            // "fresh" and "many" both return the raw key for this name.
            case UtilEvent.LichKing:
                switch (event) {
                    case UtilEvent.EvtEverySoOften:
                        return "The Lich King Still Here!";
                    case UtilEvent.EvtONE:
                    case UtilEvent.EvtNEW:
                        return "The Lich King Spawned!";
                    case UtilEvent.EvtFRESH:
                        break;
                    case UtilEvent.EvtMany:
                        break;
                    case UtilEvent.EvtKILLED:
                    case UtilEvent.EvtDEATH:
                        return "The Lich King Died!";
                }
                break;

            // Any name not listed, including BaneSerpent, returns the key unchanged.
            default:
                return str;
        }
        // Reached when the name matched but its inner switch had no message for the event.
        return str;
    }

    /**
     * Formats a millisecond epoch value as "[HH:mm:ss]" in GMT, ignoring the local zone and
     * dropping the date, so values a whole day apart print the same. For example 3723000 gives
     * "[01:02:03]". A new SimpleDateFormat is created per call, so no formatter instance is shared
     * between threads.
     */
    public static String timeStamp(long date)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String timestamp = sdf.format(new Date(date));
        return "[" + timestamp + "]";
    }

    /**
     * Returns the same path getIcon gives for closed and fresh realm events.
     */
    public static String getOryxIcon() {
        return "com/zenvetix/resource/event/closed.png";
    }

    /**
     * Returns the icon path for one event message, or event/noIcon.png when the message has
     * neither "key" nor "k" or its name has no icon. It trims and parses the text the same way
     * parseEvent does, but it does not merge five-segment keys, so the name is always segment 1
     * here. Malformed JSON throws from the parser, uncaught.
     */
    public static String getIcon(String str)
    {
        // Same trailing-object cut as parseEvent: a second object starting with {"k is dropped
        // only when it begins after index 5.
        if(str.contains("{\"k")) {
            int lastKeyIndex = str.lastIndexOf("{\"k");
            if(lastKeyIndex > 5) {
                str = str.substring(0, lastKeyIndex);
            }
        }
        JsonValue value = new JsonReader().parse(str);
        String url = "com/zenvetix/resource/event/noIcon.png";
        if (!value.has("key") && !value.has("k"))
            return url;

        // Lowercased here because this method does its own matching, while parseEvent lowercases
        // only when passing the key to formatEvent.
        String key = value.getString("key",value.getString("k","")).toLowerCase();

        String[] split = key.split("\\.");
        String name = split[1];
        String event = split[2];
        // Reading segment 3 requires at least four dot-separated segments; a shorter key throws
        // ArrayIndexOutOfBoundsException here.
        String variance = split[3];
        // The checks below are independent ifs, and a later match would overwrite an earlier one;
        // the names tested are all different, so at most one name check matches, and only the
        // realm checks also look at the event.
        if(name.equals(UtilEvent.Realm) && event.equals(UtilEvent.EvtCLOSED))
            url =  "com/zenvetix/resource/event/closed.png";
        // Fresh and closed realms share one image, the same path getOryxIcon returns; any other
        // realm event keeps the default path.
        if(name.equals(UtilEvent.Realm) && event.equals(UtilEvent.EvtFRESH))
            url =  "com/zenvetix/resource/event/closed.png";
        if(name.equals(UtilEvent.Alien))
            url =  "com/zenvetix/resource/event/alien_ufo.png";
        if(name.equals(UtilEvent.LichKing))
            url =  "com/zenvetix/resource/event/34584.png";
        if(name.equals(UtilEvent.Avatar))
            url =  "com/zenvetix/resource/event/avatar.png";
        if(name.equals(UtilEvent.NewAvatar))
            url =  "com/zenvetix/resource/event/avatar.png";
        if(name.equals(UtilEvent.Sphinx))
            url =  "com/zenvetix/resource/event/sphinx.png";
        if(name.equals(UtilEvent.Hermit))
            url =  "com/zenvetix/resource/event/hermit.png";
        if(name.equals(UtilEvent.CubeGod))
            url =  "com/zenvetix/resource/event/cube.png";
        if(name.equals(UtilEvent.TurkeyGod))
            url =  "com/zenvetix/resource/event/turkey_god.png";
        if(name.equals(UtilEvent.SkullShrine))
            url =  "com/zenvetix/resource/event/shrine.png";
        if(name.equals(UtilEvent.PumpkinShrine))
            url =  "com/zenvetix/resource/event/pumpkin_shrine.png";
        if(name.equals(UtilEvent.Pentaract))
            url = "com/zenvetix/resource/event/pentaract.png";
        if(name.equals(UtilEvent.RockDragon))
            url = "com/zenvetix/resource/event/rock.png";
        if(name.equals(UtilEvent.GhostShip))
            url = "com/zenvetix/resource/event/ship.png";
        if(name.equals(UtilEvent.LordLostLand))
            url = "com/zenvetix/resource/event/lord.png";
        if(name.equals(UtilEvent.EntAncients))
            url = "com/zenvetix/resource/event/ent.png";
        if(name.equals(UtilEvent.Lichs))
            url = "com/zenvetix/resource/event/lich.png";
        if(name.equals(UtilEvent.BeachBum))
            url = "com/zenvetix/resource/event/bum.png";
        if(name.equals(UtilEvent.Crystal))
            url = "com/zenvetix/resource/event/crystal.png";
        if(name.equals(UtilEvent.Zombie))
            url = "com/zenvetix/resource/event/zombie.png";
        if(name.equals(UtilEvent.Temple))
            url = "com/zenvetix/resource/event/mountain_temple.png";
        if(name.equals(UtilEvent.Permafrost))
            url = "com/zenvetix/resource/event/permafrost_lord.png";
        if(name.equals(UtilEvent.KillerBeeNest))
            url = "com/zenvetix/resource/event/killer_bee_nest.png";
        if(name.equals(UtilEvent.StPatrick))
            url = "com/zenvetix/resource/event/leprechaun.png";
        if(name.equals(UtilEvent.SpiritOfOryx))
            url = "com/zenvetix/resource/event/oryx_horde.png";
        if(name.equals(UtilEvent.LostSentry))
            url = "com/zenvetix/resource/event/lost_sentry.png";
        if(name.equals(UtilEvent.NewLostSentry))
            url = "com/zenvetix/resource/event/lost_sentry.png";
        if(name.equals(UtilEvent.Keyper))
            url = "com/zenvetix/resource/event/the_keyper.png";
        return url;
    }

    /**
     * Maps a dungeon or portal name to an icon path by exact, case-sensitive match, returning
     * event/noIcon.png for any other name. Names ending in " Portal" map to files named after the
     * dungeon, while the plain names further down map to numerically named files. A null name
     * throws NullPointerException, since a String switch calls hashCode on its argument.
     */
    public static String getPortalIcon(String dungeonName) {
        switch (dungeonName) {
            case "Secluded Thicket Portal":
                return "com/zenvetix/resource/portal/secluded_thicket.png";
            case "Mad God Mayhem Portal":
                return "com/zenvetix/resource/portal/mayhem.gif";
            case "Cnidarian Reef Portal":
                return "com/zenvetix/resource/portal/cnidarian_reef.png";
            case "Pirate Cave Portal":
                return "com/zenvetix/resource/portal/pirate_cave.png";
            case "Forest Maze Portal":
                return "com/zenvetix/resource/portal/forest_maze.png";
            case "Spider Den Portal":
                return "com/zenvetix/resource/portal/spider_den.png";
            case "Snake Pit Portal":
                return "com/zenvetix/resource/portal/snakepit.gif";
            case "Forbidden Jungle Portal":
                return "com/zenvetix/resource/portal/forbidden_jungle.png";
            case "The Hive Portal":
                return "com/zenvetix/resource/portal/hive.png";
            case "The Nest Portal":
                return "com/zenvetix/resource/portal/nest.png";
            case "Glowing Portal":
                return "com/zenvetix/resource/portal/sprite_world.png";
            case "Candyland Portal":
                return "com/zenvetix/resource/portal/candy_land.png";
            case "Treasure Cave Portal":
                return "com/zenvetix/resource/portal/treasure_cave.png";
            case "Haunted Cemetery Portal":
                return "com/zenvetix/resource/portal/cemetery.png";
            case "Undead Lair Portal":
                return "com/zenvetix/resource/portal/udl.gif";
            case "Abyss of Demons Portal":
                return "com/zenvetix/resource/portal/abyss.png";
            case "Manor of the Immortals Portal":
                return "com/zenvetix/resource/portal/manor.png";
            case "Puppet Theatre Portal":
                return "com/zenvetix/resource/portal/puppet.png";
            case "Toxic Sewers Portal":
                return "com/zenvetix/resource/portal/sewers.png";
            case "Mad Lab Portal":
                return "com/zenvetix/resource/portal/madlab.gif";
            case "Parasite Chambers Portal":
                return "com/zenvetix/resource/portal/parasite_chambers.gif";
            case "Beachzone Portal":
                return "com/zenvetix/resource/portal/beachzone.png";
            case "Davy Jones' Locker Portal":
                return "com/zenvetix/resource/portal/davy.png";
            case "Mountain Temple Portal":
                return "com/zenvetix/resource/portal/mountain_temple.png";
            case "Lair of Draconis Portal":
                return "com/zenvetix/resource/portal/draconis.png";
            case "Ocean Trench Portal":
                return "com/zenvetix/resource/portal/trench.png";
            case "Ice Cave Portal":
                return "com/zenvetix/resource/portal/icecave.png";
            case "Tomb of the Ancients Portal":
            // The normal and heroic Tomb portals fall through to one shared image.
            case "Tomb of the Ancients Portal (Heroic)":
                return "com/zenvetix/resource/portal/tomb.png";
            // Shares nest.png with "The Nest Portal".
            case "The Epic Hive Portal":
                return "com/zenvetix/resource/portal/nest.png";
            case "Lost Halls Portal":
                return "com/zenvetix/resource/portal/lost_halls.png";
            case "Lair of Shaitan Portal":
                return "com/zenvetix/resource/portal/shaitan.png";
            case "Puppet Encore Portal":
                return "com/zenvetix/resource/portal/puppet_encore.png";
            case "Battle Nexus Portal":
                return "com/zenvetix/resource/portal/battle_of_the_nexus.png";
            case "Belladonna's Garden Portal":
                return "com/zenvetix/resource/portal/belladonna.png";
            // Shares cemetery.png with "Haunted Cemetery Portal".
            case "Halloween Haunted Cemetery Portal":
                return "com/zenvetix/resource/portal/cemetery.png";
            case "Ice Tomb Portal":
                return "com/zenvetix/resource/portal/ice_tomb.png";
            case "Santa Portal":
                return "com/zenvetix/resource/portal/santa_workshop.gif";
            case "Magic Woods Portal":
                return "com/zenvetix/resource/portal/magic_woods.png";
            case "Cursed Library Portal":
                return "com/zenvetix/resource/portal/cursed_library.gif";
            case "Heroic Undead Lair Portal":
                return "com/zenvetix/resource/portal/heroic_udl.gif";
            case "Heroic Abyss of Demons Portal":
                return "com/zenvetix/resource/portal/heroic_abyss.png";
            case "Crystal Cave Portal":
                return "com/zenvetix/resource/portal/crystal_cave.png";
            case "Ancient Ruins Portal":
                return "com/zenvetix/resource/portal/ancient_ruins.png";
            case "The Third Dimension Portal":
                return "com/zenvetix/resource/portal/third_dimension.png";



            /*portal*/
            case "Sprite World":
                // Plain names without the " Portal" suffix; a name present in both forms, such as
                // "Lost Halls" and "Lost Halls Portal", maps to two different files.
                return "com/zenvetix/resource/portal/1804.png";
            case "Pirate Cave":
                return "com/zenvetix/resource/portal/1815.png";
            case "Forest Maze":
                return "com/zenvetix/resource/portal/24372.png";
            case "Snake Pit":
                return "com/zenvetix/resource/portal/1816.png";
            case "Spider Den":
                return "com/zenvetix/resource/portal/1817.png";
            case "Undead Lair":
                return "com/zenvetix/resource/portal/1818.png";
            case "Abyss of Demons":
                return "com/zenvetix/resource/portal/1819.png";
            case "Mad Lab":
                return "com/zenvetix/resource/portal/2192.png";
            case "Oryx's Castle":
                return "com/zenvetix/resource/portal/3465.png";
            case "Oryx's Chamber":
                return "com/zenvetix/resource/portal/3451.png";
            case "Chicken Chamber":
                return "com/zenvetix/resource/portal/2999.png";
            case "Wine Cellar":
                return "com/zenvetix/resource/portal/578.png";
            case "Wine Cellar Short":
                return "com/zenvetix/resource/portal/24608.png";
            case "Battle for the Nexus":
                return "com/zenvetix/resource/portal/1886.png";
            case "Dreamscape Labyrinth":
                return "com/zenvetix/resource/portal/1845.png";
            case "Tomb of the Ancients":
                return "com/zenvetix/resource/portal/1844.png";
            case "Tomb of the Ancients (Heroic)":
                return "com/zenvetix/resource/portal/1898.png";
            case "Belladonna's Garden":
                return "com/zenvetix/resource/portal/8849.png";
            case "Old Lair of Shaitan":
                return "com/zenvetix/resource/portal/8853.png";
            case "Court of Oryx":
                return "com/zenvetix/resource/portal/8193.png";
            case "Ocean Trench":
                return "com/zenvetix/resource/portal/1840.png";
            case "Forbidden Jungle":
                return "com/zenvetix/resource/portal/1843.png";
            case "Manor of the Immortals":
                return "com/zenvetix/resource/portal/1849.png";
            case "Davy Jones' Locker":
                return "com/zenvetix/resource/portal/1857.png";
            case "Beachzone":
                return "com/zenvetix/resource/portal/1858.png";
            case "Cave of A Thousand Treasures":
                return "com/zenvetix/resource/portal/24110.png";
            case "Candyland Hunting Grounds":
                return "com/zenvetix/resource/portal/1866.png";
            case "Haunted Cemetery":
                return "com/zenvetix/resource/portal/1867.png";
            case "Haunted Cemetery Gates":
                return "com/zenvetix/resource/portal/24357.png";
            case "Haunted Cemetery Graves":
                return "com/zenvetix/resource/portal/24358.png";
            case "Haunted Cemetery Final Battle":
                return "com/zenvetix/resource/portal/24361.png";
            case "Halloween Haunted Cemetery":
                return "com/zenvetix/resource/portal/309.png";
            case "Puppet Master's Theatre":
                return "com/zenvetix/resource/portal/9043.png";
            case "The Shatters":
                return "com/zenvetix/resource/portal/29310.png";
            case "Puppet Master's Encore":
                return "com/zenvetix/resource/portal/29798.png";
            case "Ice Cave":
                return "com/zenvetix/resource/portal/29835.png";
            case "The Inner Sanctum":
                return "com/zenvetix/resource/portal/29837.png";
            case "Old Lair of Draconis":
                return "com/zenvetix/resource/portal/30014.png";
            case "The Ivory Wyvern":
                return "com/zenvetix/resource/portal/30030.png";
            case "Consolation of Draconis":
                return "com/zenvetix/resource/portal/30015.png";
            case "Woodland Labyrinth":
                return "com/zenvetix/resource/portal/1884.png";
            case "Deadwater Docks":
                return "com/zenvetix/resource/portal/1885.png";
            case "Bilgewater's Grotto":
                return "com/zenvetix/resource/portal/28811.png";
            case "The Crawling Depths":
                return "com/zenvetix/resource/portal/1838.png";
            case "Toxic Sewers":
                return "com/zenvetix/resource/portal/574.png";
            case "The Hive":
                return "com/zenvetix/resource/portal/285.png";
            case "Mountain Temple":
                return "com/zenvetix/resource/portal/311.png";
            case "Heroic Undead Lair":
                return "com/zenvetix/resource/portal/9323.png";
            case "Heroic Abyss of Demons":
                return "com/zenvetix/resource/portal/9324.png";
            case "Lair of Draconis":
                return "com/zenvetix/resource/portal/45591.png";
            case "Lair of Shaitan":
                return "com/zenvetix/resource/portal/28057.png";
            case "The Third Dimension":
                return "com/zenvetix/resource/portal/19302.png";
            case "Admin Arena":
                return "com/zenvetix/resource/portal/26074.png";
            case "Crab Arena":
                return "com/zenvetix/resource/portal/26075.png";
            case "Thessal Arena":
                return "com/zenvetix/resource/portal/26078.png";
            case "Xolotl Arena":
                return "com/zenvetix/resource/portal/26127.png";
            case "Puppet Arena":
                return "com/zenvetix/resource/portal/26128.png";
            case "Crab Arena 2":
                return "com/zenvetix/resource/portal/1321.png";
            case "Thessal Arena 2":
                return "com/zenvetix/resource/portal/1322.png";
            case "Xolotl Arena 2":
                return "com/zenvetix/resource/portal/1323.png";
            case "Puppet Arena 2":
                return "com/zenvetix/resource/portal/1324.png";
            case "The Bridge Sentinel Rehearsal":
                return "com/zenvetix/resource/portal/14883.png";
            case "The Twilight Archmage Rehearsal":
                return "com/zenvetix/resource/portal/14884.png";
            case "The Forgotten King Rehearsal":
                return "com/zenvetix/resource/portal/14885.png";
            case "Hidden Interregnum":
                return "com/zenvetix/resource/portal/49768.png";
            case "Sulfurous Wetlands":
                return "com/zenvetix/resource/portal/25490.png";
            case "KSW Encounter":
                return "com/zenvetix/resource/portal/29920.png";
            case "Queen Bunny Chamber":
                return "com/zenvetix/resource/portal/1430.png";
            case "Kogbold Steamworks":
                return "com/zenvetix/resource/portal/49433.png";
            case "Advanced Kogbold Steamworks":
                return "com/zenvetix/resource/portal/28822.png";
            case "Nexus":
                return "com/zenvetix/resource/portal/1821.png";
            case "Kitchen":
                return "com/zenvetix/resource/portal/1822.png";
            case "Nexus Explanation":
                return "com/zenvetix/resource/portal/1862.png";
            case "Vault Explanation":
                return "com/zenvetix/resource/portal/1863.png";
            case "Guild Explanation":
                return "com/zenvetix/resource/portal/1864.png";
            case "Exalted Kitchen":
                return "com/zenvetix/resource/portal/635.png";
            case "Santa Workshop":
                return "com/zenvetix/resource/portal/15566.png";
            case "The Nest":
                return "com/zenvetix/resource/portal/4259.png";
            case "Advanced Nest":
                return "com/zenvetix/resource/portal/17570.png";
            case "Ancient Ruins":
                return "com/zenvetix/resource/portal/9657.png";
            case "FR Test":
                return "com/zenvetix/resource/portal/6817.png";
            case "Oryxmania Treasure Room":
                return "com/zenvetix/resource/portal/763.png";
            case "Oryxmania Treasure Room 2":
                return "com/zenvetix/resource/portal/1038.png";
            case "Lost Halls":
                return "com/zenvetix/resource/portal/45092.png";
            case "The Void":
                return "com/zenvetix/resource/portal/45075.png";
            case "Remnant of the Void":
                return "com/zenvetix/resource/portal/32255.png";
            case "Cultist Hideout":
                return "com/zenvetix/resource/portal/45155.png";
            case "LH Test":
                return "com/zenvetix/resource/portal/45236.png";
            case "LH Boss Test":
                return "com/zenvetix/resource/portal/45118.png";
            case "Oryx's Sanctuary":
                return "com/zenvetix/resource/portal/6218.png";
            case "Oryx Mania Sanctuary":
                return "com/zenvetix/resource/portal/1905.png";
            case "Malogia":
                return "com/zenvetix/resource/portal/45752.png";
            case "Untaris":
                return "com/zenvetix/resource/portal/45751.png";
            case "Forax":
                return "com/zenvetix/resource/portal/45771.png";
            case "Katalund":
                return "com/zenvetix/resource/portal/45774.png";
            case "Secluded Thicket":
                return "com/zenvetix/resource/portal/13983.png";
            case "Interregnum Daily Quest Room":
                return "com/zenvetix/resource/portal/52926.png";
            case "RRCubeGodTest":
                return "com/zenvetix/resource/portal/22060.png";

            // Still part of the same switch; these cases follow the same exact-match rule.
            case "Random Realm":
                return "com/zenvetix/resource/portal/1820.png";
            case "Vault":
                return "com/zenvetix/resource/portal/1824.png";
            case "Cloth Bazaar":
                return "com/zenvetix/resource/portal/1872.png";
            case "Pet Yard":
                return "com/zenvetix/resource/portal/1875.png";
            case "Daily Login Room":
                return "com/zenvetix/resource/portal/5980.png";
            case "Daily Quest Room":
                return "com/zenvetix/resource/portal/5974.png";

            case "Oryx Pandemonium Decaract":
                return "com/zenvetix/resource/portal/3873.png";
            case "Moonlight Village":
                return "com/zenvetix/resource/portal/20447.png";
            case "High Tech Terror":
                return "com/zenvetix/resource/portal/15730.png";
            case "LOD Rock Dragon":
                return "com/zenvetix/resource/portal/45508.png";
            case "The Inner Workings":
                return "com/zenvetix/resource/portal/50432.png";
            case "Chess":
                return "com/zenvetix/resource/portal/43738.png";
            case "Oryx Horde":
                return "com/zenvetix/resource/portal/8164.png";
            case "Fungal Cavern":
                return "com/zenvetix/resource/portal/45679.png";
            case "Rainbow Road":
                return "com/zenvetix/resource/portal/5704.png";
            case "Guild Hall":
                return "com/zenvetix/resource/portal/1293.png";
            case "Guild Hall 2":
                return "com/zenvetix/resource/portal/1553.png";
            case "Guild Hall 3":
                return "com/zenvetix/resource/portal/1569.png";
            case "Guild Hall 4":
                return "com/zenvetix/resource/portal/1575.png";
            case "Cnidarian Reef":
                return "com/zenvetix/resource/portal/2554.png";
            case "Parasite Chambers":
                return "com/zenvetix/resource/portal/1944.png";
            case "The Machine":
                return "com/zenvetix/resource/portal/43986.png";
            case "Magic Woods":
                return "com/zenvetix/resource/portal/2172.png";
            case "Ice Tomb":
                return "com/zenvetix/resource/portal/32696.png";
            case "The Tavern":
                return "com/zenvetix/resource/portal/17744.png";
            case "Beer Encounter Arena":
                return "com/zenvetix/resource/portal/17917.png";
            case "Cursed Library":
                return "com/zenvetix/resource/portal/43862.png";
            case "Crystal Cavern":
                return "com/zenvetix/resource/portal/10042.png";
            case "GC encounter":
                return "com/zenvetix/resource/portal/25857.png";
            case "The Trials of Cronus Portal":
                return "com/zenvetix/resource/portal/13100.png";




        }
        // Falls back to the event folder's default image, the same path getIcon uses when nothing
        // matches.
        return "com/zenvetix/resource/event/noIcon.png";
    }

    public static String typeToIconPath(int type) {

        return "";
    }

    /**
     * Case-insensitive check for "died" anywhere in the text; it fits formatEvent output, where
     * both "Lich Died!" and "Permafrost died!" give true, while a raw key such as "s.lich.death.0"
     * gives false. A null argument throws NullPointerException.
     */
    public static boolean isDead(String key) {
        return key.toLowerCase().contains("died");
    }

    /**
     * Returns a gray version of the icon, built once per name and then served from grayscaleCache;
     * the icon argument is only used when the name is not cached yet. Building needs a local
     * screen, since the default screen device is queried, and an icon with zero width or height
     * makes createCompatibleImage throw IllegalArgumentException.
     */
    public static Icon getGray(Icon icon, String name)
    {
        // Same as get: a missing name yields null, which triggers the build below; a null name is
        // a valid HashMap key.
        Icon cached = grayscaleCache.getOrDefault(name, null);
        if(cached == null) {
            int w = icon.getIconWidth();
            int h = icon.getIconHeight();
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            // A translucent image keeps the pixels the icon does not paint transparent, so the
            // gray copy keeps the icon's outline instead of a filled rectangle.
            BufferedImage image = gc.createCompatibleImage(w, h, Transparency.TRANSLUCENT);
            Graphics2D g2d = image.createGraphics();
            // Painted at the origin of an image sized exactly to the icon, so the whole icon fits
            // without clipping.
            icon.paintIcon(null, g2d, 0, 0);

            // Produces the grayed look Swing uses for disabled components, which is then wrapped
            // in an ImageIcon so callers get an Icon back.
            Image gray = GrayFilter.createDisabledImage(image);
            cached = new ImageIcon(gray);
            grayscaleCache.put(name, cached);
        }
        return cached;
    }

    /**
     * Returns an Image for any Icon: an ImageIcon yields its own image directly and is not cached,
     * while any other icon is painted once into a new image and kept in imageCache under that
     * icon. A zero width or height makes the BufferedImage constructor throw
     * IllegalArgumentException.
     */
    public static Image iconToImage(Icon icon)
    {
        if (icon instanceof ImageIcon) {
            return ((ImageIcon) icon).getImage();
        }
        Image cached = imageCache.getOrDefault(icon, null);

        if(cached == null) {
            // TYPE_INT_RGB has no alpha channel and starts out all black, so areas the icon leaves
            // transparent come out black in the result.
            cached =  new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
            icon.paintIcon(null, cached.getGraphics(), 0,0);
            imageCache.put(icon, cached);
        }
        return cached;
    }
    /**
     * Parallel to adept_biomes_name: the id at index i belongs to the name at index i, with seven
     * entries in each array. isAdeptBiome tests the same seven values in its own switch, so adding
     * or removing an id means changing both places.
     */
    public static int[] adept_biomes = {52979,52984,52981,52983,52980,52982,52978};
    public static String[] adept_biomes_name = {"Coral Reef (Oceanic Beacon)","Sprite Forest (Fey Beacon)","Haunted Hallows (Haunted Beacon)","Shipwreck Cove (Shipwrecked Beacon)","Dead Church (Gothic Beacon)","Risen Hell (Hell Beacon)", "Abandoned City (Abandoned Beacon)"};

    /**
     * Parallel to vet_biomes_name, five entries each, index for index; isVeteranBiome repeats the
     * same five values in its switch.
     */
    public static int[] vet_biomes = {52986,52985,52987,52988,52989};
    public static String[] vet_biomes_name = {"Deep Sea Abyss (Abyssal Beacon)","Carboniferous (Prehistoric Beacon)","Floral Escape (Floral Beacon)","Sanguine Forest (Sanguine Beacon)","Runic Tundra (Frozen Beacon)"};

    /**
     * Membership test over the same seven values held in adept_biomes; any other value, including
     * zero or negatives, returns false.
     */
    public static boolean isAdeptBiome(int type){
        switch (type) {
            case 52979:
            case 52984:
            case 52981:
            case 52983:
            case 52980:
            case 52982:
            case 52978:
            	return true;
            default:
            	return false;
        }
    }

    /**
     * Membership test over the same five values held in vet_biomes; any other value returns false.
     */
    public static boolean isVeteranBiome(int type){
        switch (type) {
	        case 52986:
			case 52985:
			case 52987:
			case 52988:
			case 52989:
				return true;
	        default:
	        	return false;
     }

    }
    
    /**
     * Membership test over a fixed set of type ids; there is no array copy of this set, so the
     * switch is the only place to edit it, and any value not listed returns false.
     */
    public static boolean isIndesirableEvent(int type){
         switch (type) {
	        case 1559:
			case 1540:
			case 2387:
			case 21775:
			case 1545:
			case 21774:
			case 21768:
			case 21793:
			case 29839:
			case 21790:
			case 21767:
			case 1732:
			case 44158:
			case 21836:
			case 21783:
			case 22117:
			case 22119:
			case 22121:
			case 22123:
			case 42118:
			case 42119:
				return true;
	        default:
	        	return false;
        }
        
    }
    
    
    /**
     * Membership test over a fixed set of object type ids written directly as case labels; any
     * value not listed returns false. The switch is the only copy of this set, so adding or
     * removing an id means editing the case labels.
     */
    public static boolean enemyOfInterest(int objectType){
     switch (objectType) {
        case 1033:
        case 1063:
        case 1064:
        case 1065:
        case 1334:
        case 1335:
        case 1597:
        case 1640:
        case 1653:
        case 1656:
        case 1661:
        case 2206:
        case 2207:
        case 2331:
        case 2332:
        case 2335:
        case 2336:
        case 2344:
        case 2349:
        case 2357:
        case 2907:
        case 3408:
        case 3412:
        case 3414:
        case 3417:
        case 3423:
        case 3425:
        case 3585:
        case 3625:
        case 3639:
        case 3640:
        case 3665:
        case 3668:
        case 3669:
        case 3870:
        case 3871:
        case 4312:
        case 4314:
        case 4324:
        case 4325:
        case 4326:
        case 5708:
        case 5895:
        case 6894:
        case 8149:
        case 8150:
        case 8154:
        case 8155:
        case 8174:
        case 8799:
        case 8986:
        case 8987:
        case 8988:
        case 8989:
        case 8990:
        case 8991:
        case 8992:
        case 9781:
        case 9833:
        case 10588:
        case 10589:
        case 14727:
        case 16935:
        case 16936:
        case 16937:
        case 16938:
        case 16970:
        case 16990:
        case 16995:
        case 16999:
        case 19235:
        case 19236:
        case 19237:
        case 19238:
        case 19239:
        case 19245:
        case 19246:
        case 20475:
        case 20744:
        case 20800:
        case 21897:
        case 21901:
        case 21906:
        case 21912:
        case 21914:
        case 21924:
        case 21929:
        case 21930:
        case 21935:
        case 21936:
        case 21959:
        case 21983:
        case 21996:
        case 22000:
        case 22003:
        case 22006:
        case 22009:
        case 22013:
        case 22019:
        case 22021:
        case 22023:
        case 22029:
        case 22034:
        case 22041:
        case 22042:
        case 22109:
        case 22128:
        case 22137:
        case 22139:
        case 22146:
        case 22147:
        case 22148:
        case 22149:
        case 22150:
        case 23298:
        case 23299:
        case 24005:
        case 24008:
        case 24012:
        case 24015:
        case 24023:
        case 24101:
        case 24184:
        case 24332:
        case 25611:
        case 25856:
        case 28443:
        case 28446:
        case 28447:
        case 28615:
        case 28618:
        case 28619:
        case 28980:
        case 28981:
        case 29083:
        case 29517:
        case 29688:
        case 29689:
        case 29690:
        case 29857:
        case 31105:
        case 31112:
        case 32925:
        case 32953:
        case 32954:
        case 33029:
        case 34456:
        case 34460:
        case 34463:
        case 34476:
        case 34481:
        case 34485:
        case 34489:
        case 34493:
        case 34499:
        case 34508:
        case 34509:
        case 34510:
        case 34515:
        case 34518:
        case 34519:
        case 34537:
        case 34538:
        case 34539:
        case 34550:
        case 34551:
        case 34553:
        case 34554:
        case 34558:
        case 34559:
        case 34565:
        case 34570:
        case 34573:
        case 34581:
        case 34584:
        case 34597:
        case 34600:
        case 34603:
        case 34605:
        case 42255:
        case 42259:
        case 42371:
        case 44140:
        case 44143:
        case 44151:
        case 44153:
        case 44164:
        case 45104:
        case 45521:
        case 45660:
        case 45683:
        case 45850:
        case 45863:
        case 46045:
        case 46074:
        case 46598:
        case 49707:
        case 49708:
        case 49717:
        case 49718:
        case 49729:
        case 49730:
        case 49782:
        case 51031:
        case 51032:
        case 51035:
        case 51055:
        case 51059:
        case 51061:
        case 51072:
        case 51075:
        case 51078:
        case 52220:
        case 52286:
        case 52990:
        case 52991:
        case 52992:
        case 52993:
        case 52994:
        case 52995:
        case 52996:
        case 52997:
        case 52999:
        case 53000:
        case 53001:
        case 53002:
        case 53003:
        case 53008:
        case 53009:
        case 53013:
        case 53021:
        case 54812:
        case 54813:
        case 54814:
        case 59962:
            return true;
        default:
        	return false;
        }
    }
}
