/*
 * Keeps every user setting of the notifier as public fields and stores them as pretty-printed JSON
 * in config.json, using libGDX Json reflection. load either writes a new default file or reads the
 * existing one. It then tops up the realm connection map, the event table and the portal table
 * with any built-in entries they lack, so user edits survive and new built-ins still appear. The
 * nested static classes group options by area and become nested JSON objects, each built through a
 * no-argument constructor when read. save writes the whole object graph back and replaces the
 * file.
 */
package com.zenvetix.notifier.managers;

import ch.swingfx.twinkle.window.Positions;

import com.zenvetix.notifier.util.Log;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import dorkbox.util.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

/**
 * Root of the JSON document: each public instance field below becomes a top-level key. Static
 * fields, such as the two type constants, are not written, because libGDX Json skips static
 * fields.
 */
public class Settings {

  /**
   * Negative pseudo-types that load inserts into newEvents through addDefault. Being below zero,
   * they cannot collide with the positive type numbers of the built-in tables.
   */
  public final static int TYPE_CLOSED = -10;
  public final static int TYPE_CRYSTAL = -11;
  /**
   * Serialized like any other field, so once a file exists the stored value replaces this
   * initializer on load. Changing the initializer affects only newly created files and in-memory
   * defaults.
   */
  public long dataVersion = 1583922796;
  /**
   * Same rule as dataVersion: load takes the file's value whenever the file has one, and save
   * always writes it because prototypes are turned off.
   */
  public int version = 8;

  /**
   * Keyed by server name, with an inner map of string pairs taken as-is from the file. load
   * guarantees that each of the 22 names it lists maps to at least an empty inner map, so a lookup
   * by one of those names after load returns a non-null map.
   */
  public HashMap<String, HashMap<String, String>> realmConnectInfo = new HashMap<>();

  /**
   * Each group becomes a nested object whose keys are the field names exactly as written. Renaming
   * a field therefore renames its JSON key, and an older file's value under the old name is
   * silently skipped, because unknown fields are ignored, so the default takes over. A group
   * missing from the file keeps the instance built here.
   */
  public Network network = new Network();
  public Options options = new Options();
  public Events events = new Events();
  public Servers servers = new Servers();
  public Realms realms = new Realms();
  public Dungeons dungeons = new Dungeons();
  public Notification notification = new Notification();
  public RealmWatcher realmWatcher = new RealmWatcher();
  public Misc misc = new Misc();

  /**
   * Keyed by type number, and each Event repeats that number in its own type field. load never
   * replaces an entry that came from the file, so a user's notif and log choices, and any edited
   * color or name, stay as saved.
   */
  public IntMap<Event> newEvents = new IntMap<>();
  /**
   * Same merge rules as newEvents, but filled from defaultPortal instead of defaultEvent.
   */
  public IntMap<Portal> newPortals = new IntMap<>();

  /**
   * Always returns a usable Settings. A missing file gives defaults, and an unreadable file gives
   * defaults after logging. Both paths then run the same top-up of server names, events, portals
   * and the three special event types.
   */
  public static Settings load() {
    Settings ret = new Settings();
    // Relative path, so it resolves against the process working directory. save builds its own
    // File from the same literal, so the two must change together or load and save will use
    // different files.
    File file = new File("config.json");

    // check if config file exists or not
    boolean needToSave = !file.exists();

    // On first run the defaults are written before the top-up below, so the new file holds empty
    // newEvents and newPortals. The built-in entries added afterwards reach disk only when save is
    // called again.
    if (needToSave) ret.save();
    else {
      Json json = new Json();
      // Plain JSON with quoted names, matching the options save uses, so the format read here is
      // the one save writes.
      json.setOutputType(JsonWriter.OutputType.json);
      // Keys in the file that match no field are skipped instead of failing the read. A file
      // written with extra or since-removed fields therefore still loads, and those values are
      // dropped on the next save.
      json.setIgnoreUnknownFields(true);
      json.setUsePrototypes(false);

      try {
        String content = FileUtil.readAsString(file);
        // Replaces the default instance made above. fromJson first creates the object through its
        // no-argument constructor, so any field the file lacks keeps its initializer value. Parse
        // errors from fromJson are not IOException and are not caught by the handler below.
        ret = json.fromJson(Settings.class, content);
        // Reached only after fromJson returns, so this message means the file was read and parsed.
        Log.info("ConfigManager", "Config file loaded :)");
      } catch (IOException e) {
        // ret is still the fresh default here. The file is left as it was and is not overwritten
        // with defaults on this path.
        Log.error("Settings", "Unable to read config file" + "\n" + e.toString());
      }
    }

    // putIfAbsent keeps any inner map already read from the file and only fills names the file
    // lacks. For example, a file holding only "EUWest" keeps that map's pairs and gains 21 new
    // empty maps for the other names.
    ret.realmConnectInfo.putIfAbsent("EUWest2", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("EUEast", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USNorthWest", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USMidWest2", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USSouthWest", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("EUSouth", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USEast", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USWest2", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USMidWest", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("EUWest", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("Asia", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USWest3", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USWest", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("EUSouthWest", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("EUNorth", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("EUNorth2", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USEast3", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USSouth", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USEast2", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USSouth3", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("USSouth2", new HashMap<>());
    ret.realmConnectInfo.putIfAbsent("Australia", new HashMap<>());

    // Iterates a freshly built table rather than ret.newEvents, so putting into ret inside the
    // loop does not disturb the iteration. Only absent keys are added: if the file already has key
    // 1640, that entry stays exactly as saved, even if its built-in color or name differs.
    IntMap<Event> d = defaultEvent();
    for (IntMap.Entry<Event> entry : d) {
      if (!ret.newEvents.containsKey(entry.key)) {
        // Goes to standard output, one line per added key. A run whose file has an empty newEvents
        // therefore prints a line for every built-in event.
        System.out.println("Add missing Event: " + entry.key + " : " + entry.value.id);
        ret.newEvents.put(entry.key, entry.value);
      }
    }

    // Same absent-key merge as for events, applied to portals from a fresh defaultPortal table.
    IntMap<Portal> p = defaultPortal();
    for (IntMap.Entry<Portal> entry : p) {
      if (!ret.newPortals.containsKey(entry.key)) {
        System.out.println("Add missing Portal: " + entry.key + " : " + entry.value.id);
        ret.newPortals.put(entry.key, entry.value);
      }
    }

    // Runs after the built-in merge. None of these three keys appears in defaultEvent, so each is
    // added only when the file lacks it. Once a file containing them has been saved, every later
    // load takes the "Already exist" branch for all three.
    addDefault(ret, TYPE_CLOSED, "0xFFFFFF", "Realm Closed");
    addDefault(ret, TYPE_CRYSTAL, "0xFFFFFF", "Crystal");
    addDefault(ret, 34546, "0xFFFFFF", "World's Pearl");

    return ret;
  }

  /**
   * Inserts a new Event only when type is not yet a key; an existing entry is never overwritten,
   * only reported on standard output. color is stored exactly as given, and name ends up in the
   * Event's id field, matching the constructor's argument order.
   */
  public static void addDefault(Settings settings, int type, String color, String name) {
    if (settings.newEvents.containsKey(type))
      System.out.println("Already exist: " + name);
    else settings.newEvents.put(type, new Event(type, color, name));
  }

  /**
   * Builds a new table on every call, so load can copy entries out of it without sharing state
   * between calls. Each key is a portal type and the Portal repeats it in type. Every entry uses
   * the same color string and starts with notif and log false. When a key is put twice, IntMap.put
   * replaces the value, so the last put for that key is the one returned.
   */
  static IntMap<Portal> defaultPortal() {
    IntMap<Portal> ret = new IntMap<Portal>();
    ret.put(1792, new Portal(1792, "0xffffff", "Dungeon Portal"));
    ret.put(1810, new Portal(1810, "0xffffff", "Nexus Portal"));
    ret.put(1820, new Portal(1820, "0xffffff", "Random Realm Portal"));
    ret.put(1824, new Portal(1824, "0xffffff", "Vault Portal"));
    ret.put(1872, new Portal(1872, "0xffffff", "Cloth Bazaar Portal"));
    ret.put(1875, new Portal(1875, "0xffffff", "Pet Yard Portal"));
    ret.put(5980, new Portal(5980, "0xffffff", "Daily Login Portal"));
    ret.put(5974, new Portal(5974, "0xffffff", "Daily Quest Portal"));
    ret.put(1795, new Portal(1795, "0xffffff", "Portal of Cowardice"));
    ret.put(1796, new Portal(1796, "0xffffff", "Realm Portal"));
    ret.put(1804, new Portal(1804, "0xffffff", "Glowing Portal"));
    ret.put(1805, new Portal(1805, "0xffffff", "Glowing Portal of Cowardice"));
    ret.put(1806, new Portal(1806, "0xffffff", "Glowing Realm Portal"));
    ret.put(1815, new Portal(1815, "0xffffff", "Pirate Cave Portal"));
    ret.put(24372, new Portal(24372, "0xffffff", "Forest Maze Portal"));
    ret.put(1816, new Portal(1816, "0xffffff", "Snake Pit Portal"));
    ret.put(1817, new Portal(1817, "0xffffff", "Spider Den Portal"));
    ret.put(1818, new Portal(1818, "0xffffff", "Undead Lair Portal"));
    ret.put(1819, new Portal(1819, "0xffffff", "Abyss of Demons Portal"));
    ret.put(2192, new Portal(2192, "0xffffff", "Mad Lab Portal"));
    ret.put(3465, new Portal(3465, "0xffffff", "Oryx's Castle Portal"));
    ret.put(3451, new Portal(3451, "0xffffff", "Oryx's Chamber Portal"));
    // Key and name both differ from the entry above, so these two stay separate rows that each
    // carry their own flags.
    ret.put(1588, new Portal(1588, "0xffffff", "Oryx Chamber Portal"));
    ret.put(2999, new Portal(2999, "0xffffff", "Oryx Chicken Chamber Portal"));
    ret.put(578, new Portal(578, "0xffffff", "Wine Cellar Portal"));
    ret.put(24608, new Portal(24608, "0xffffff", "Wine Cellar Short Portal"));
    ret.put(1825, new Portal(1825, "0xffffff", "Locked Wine Cellar Portal"));
    ret.put(1886, new Portal(1886, "0xffffff", "Battle Nexus Portal"));
    ret.put(1845, new Portal(1845, "0xffffff", "Dreamscape Labyrinth Portal"));
    ret.put(1844, new Portal(1844, "0xffffff", "Tomb of the Ancients Portal"));
    ret.put(1898, new Portal(1898, "0xffffff", "Tomb of the Ancients Portal (Heroic)"));
    ret.put(8849, new Portal(8849, "0xffffff", "Belladonna's Garden Portal"));
    ret.put(8853, new Portal(8853, "0xffffff", "Old Lair of Shaitan Portal"));
    ret.put(8193, new Portal(8193, "0xffffff", "Court of Oryx Portal"));
    ret.put(1840, new Portal(1840, "0xffffff", "Ocean Trench Portal"));
    ret.put(1843, new Portal(1843, "0xffffff", "Forbidden Jungle Portal"));
    ret.put(1849, new Portal(1849, "0xffffff", "Manor of the Immortals Portal"));
    ret.put(1857, new Portal(1857, "0xffffff", "Davy Jones' Locker Portal"));
    ret.put(1858, new Portal(1858, "0xffffff", "Beachzone Portal"));
    ret.put(24110, new Portal(24110, "0xffffff", "Treasure Cave Portal"));
    ret.put(1866, new Portal(1866, "0xffffff", "Candyland Portal"));
    ret.put(1867, new Portal(1867, "0xffffff", "Haunted Cemetery Portal"));
    ret.put(24357, new Portal(24357, "0xffffff", "Haunted Cemetery Gates Portal"));
    ret.put(24358, new Portal(24358, "0xffffff", "Haunted Cemetery Graves Portal"));
    ret.put(24361, new Portal(24361, "0xffffff", "Haunted Cemetery Final Rest Portal"));
    ret.put(309, new Portal(309, "0xffffff", "Halloween Cemetery Portal"));
    ret.put(9043, new Portal(9043, "0xffffff", "Puppet Theatre Portal"));
    ret.put(29310, new Portal(29310, "0xffffff", "The Shatters"));
    ret.put(29798, new Portal(29798, "0xffffff", "Puppet Encore Portal"));
    ret.put(29835, new Portal(29835, "0xffffff", "Ice Cave Portal"));
    ret.put(29837, new Portal(29837, "0xffffff", "Inner Sanctum Portal"));
    ret.put(30014, new Portal(30014, "0xffffff", "Old Lair of Draconis Portal"));
    ret.put(30030, new Portal(30030, "0xffffff", "Ivory Wyvern Portal"));
    ret.put(30015, new Portal(30015, "0xffffff", "Consolation of Draconis Portal"));
    ret.put(1884, new Portal(1884, "0xffffff", "Woodland Labyrinth"));
    ret.put(1885, new Portal(1885, "0xffffff", "Deadwater Docks"));
    ret.put(28811, new Portal(28811, "0xffffff", "Bilgewater's Grotto Portal"));
    ret.put(1838, new Portal(1838, "0xffffff", "The Crawling Depths"));
    ret.put(574, new Portal(574, "0xffffff", "Toxic Sewers Portal"));
    ret.put(285, new Portal(285, "0xffffff", "The Hive Portal"));
    ret.put(311, new Portal(311, "0xffffff", "Mountain Temple Portal"));
    ret.put(9323, new Portal(9323, "0xffffff", "Heroic Undead Lair Portal"));
    ret.put(9324, new Portal(9324, "0xffffff", "Heroic Abyss of Demons Portal"));
    ret.put(45591, new Portal(45591, "0xffffff", "Lair of Draconis Portal"));
    ret.put(28057, new Portal(28057, "0xffffff", "Lair of Shaitan Portal"));
    ret.put(19302, new Portal(19302, "0xffffff", "The Third Dimension Portal"));
    ret.put(26074, new Portal(26074, "0xffffff", "Admin Arena Portal"));
    ret.put(26075, new Portal(26075, "0xffffff", "Crab Arena Portal"));
    ret.put(26078, new Portal(26078, "0xffffff", "Thessal Arena Portal"));
    ret.put(26127, new Portal(26127, "0xffffff", "Xolotl Arena Portal"));
    ret.put(26128, new Portal(26128, "0xffffff", "Puppet Arena Portal"));
    ret.put(1321, new Portal(1321, "0xffffff", "Crab Arena Portal 2"));
    ret.put(1322, new Portal(1322, "0xffffff", "Thessal Arena Portal 2"));
    ret.put(1323, new Portal(1323, "0xffffff", "Xolotl Arena Portal 2"));
    ret.put(1324, new Portal(1324, "0xffffff", "Puppet Arena Portal 2"));
    ret.put(14883, new Portal(14883, "0xffffff", "Shatters Sentinel Portal"));
    ret.put(14884, new Portal(14884, "0xffffff", "Shatters Archmage Portal"));
    ret.put(14885, new Portal(14885, "0xffffff", "Shatters King Portal"));
    ret.put(49768, new Portal(49768, "0xffffff", "Interregnum Portal"));
    ret.put(25490, new Portal(25490, "0xffffff", "SulfW Portal"));
    ret.put(29920, new Portal(29920, "0xffffff", "KSW Encounter Portal"));
    ret.put(1430, new Portal(1430, "0xffffff", "Queen Bunny Chamber Portal"));
    ret.put(22060, new Portal(22060, "0xffffff", "RRC Portal"));
    ret.put(1293, new Portal(1293, "0xffffff", "GH1 Portal"));
    ret.put(1553, new Portal(1553, "0xffffff", "GH2 Portal"));
    ret.put(1569, new Portal(1569, "0xffffff", "GH3 Portal"));
    ret.put(1575, new Portal(1575, "0xffffff", "GH4 Portal"));
    ret.put(763, new Portal(763, "0xffffff", "Oryxmania Treasure Portal"));
    ret.put(1038, new Portal(1038, "0xffffff", "Oryxmania Treasure Portal 2"));
    ret.put(3392, new Portal(3392, "0xffffff", "Tomb Portal of Cowardice"));
    ret.put(32696, new Portal(32696, "0xffffff", "Ice Tomb Portal"));
    ret.put(6817, new Portal(6817, "0xffffff", "FR Test Portal"));
    ret.put(6218, new Portal(6218, "0xffffff", "Oryx Sanctuary Portal"));
    ret.put(6219, new Portal(6219, "0xffffff", "Oryx's Sanctuary Portal"));
    ret.put(1905, new Portal(1905, "0xffffff", "Oryx Mania Sanctuary Portal"));
    ret.put(15730, new Portal(15730, "0xffffff", "High Tech Terror Portal"));
    ret.put(2554, new Portal(2554, "0xffffff", "Cnidarian Reef Portal"));
    ret.put(5704, new Portal(5704, "0xffffff", "Rainbow Road"));
    ret.put(10042, new Portal(10042, "0xffffff", "Crystal Cave Portal"));
    ret.put(26094, new Portal(26094, "0xffffff", "Crystal Cave Portal Temp"));
    ret.put(25857, new Portal(25857, "0xffffff", "GC Encounter Portal"));
    ret.put(45679, new Portal(45679, "0xffffff", "GC Gigantic Cave Portal"));
    ret.put(2172, new Portal(2172, "0xffffff", "Magic Woods Portal"));
    ret.put(43862, new Portal(43862, "0xffffff", "Cursed Library Portal"));
    ret.put(9657, new Portal(9657, "0xffffff", "Ancient Ruins Portal"));
    ret.put(49433, new Portal(49433, "0xffffff", "Kogbold Steamworks Portal"));
    ret.put(28822, new Portal(28822, "0xffffff", "Advanced Kogbold Steamworks Portal"));
    ret.put(29498, new Portal(29498, "0xffffff", "Shatters Bridge Warp Point Active"));
    ret.put(15566, new Portal(15566, "0xffffff", "SW Portal"));
    ret.put(3873, new Portal(3873, "0xffffff", "oryxPandemonium Portal"));
    ret.put(1944, new Portal(1944, "0xffffff", "Parasite Chambers Portal"));
    ret.put(4259, new Portal(4259, "0xffffff", "The Epic Hive Portal"));
    ret.put(17570, new Portal(17570, "0xffffff", "Advanced Nest Portal"));
    ret.put(13983, new Portal(13983, "0xffffff", "Secluded Thicket Portal"));
    ret.put(45508, new Portal(45508, "0xffffff", "LOD Rock Dragon Portal"));
    ret.put(45604, new Portal(45604, "0xffffff", "LOD Feargus Death Statue"));
    ret.put(45605, new Portal(45605, "0xffffff", "LOD Limoz Death Statue"));
    ret.put(45606, new Portal(45606, "0xffffff", "LOD Pyyr Death Statue"));
    ret.put(45607, new Portal(45607, "0xffffff", "LOD Nikao Death Statue"));
    ret.put(46804, new Portal(46804, "0xffffff", "LOD Feargus Teleporter"));
    ret.put(46805, new Portal(46805, "0xffffff", "LOD Limoz Teleporter"));
    ret.put(46806, new Portal(46806, "0xffffff", "LOD Pyyr Teleporter"));
    ret.put(46807, new Portal(46807, "0xffffff", "LOD Nikao Teleporter"));
    ret.put(43986, new Portal(43986, "0xffffff", "The Machine Portal"));
    ret.put(17744, new Portal(17744, "0xffffff", "The Tavern Portal"));
    ret.put(17917, new Portal(17917, "0xffffff", "Beer God Encounter Portal"));
    ret.put(8164, new Portal(8164, "0xffffff", "oHorde Portal"));
    ret.put(52926, new Portal(52926, "0xffffff", "Interregnum Daily Quest Portal"));
    ret.put(45092, new Portal(45092, "0xffffff", "Lost Halls Portal"));
    ret.put(45075, new Portal(45075, "0xffffff", "LH Void Portal"));
    ret.put(32255, new Portal(32255, "0xffffff", "Easy Void Portal"));
    ret.put(45154, new Portal(45154, "0xffffff", "LH Cult Portal Locked"));
    ret.put(45155, new Portal(45155, "0xffffff", "LH Cult Portal"));
    ret.put(19459, new Portal(19459, "0xffffff", "LH Cult Portal Temp"));
    ret.put(45236, new Portal(45236, "0xffffff", "LH Test Portal"));
    ret.put(45118, new Portal(45118, "0xffffff", "LH Boss Portal"));
    ret.put(45781, new Portal(45781, "0xffffff", "AI Realm Wormhole"));
    ret.put(45752, new Portal(45752, "0xffffff", "AI Malogia Wormhole"));
    ret.put(45751, new Portal(45751, "0xffffff", "AI Untaris Wormhole"));
    ret.put(45771, new Portal(45771, "0xffffff", "AI Forax Wormhole"));
    ret.put(45774, new Portal(45774, "0xffffff", "AI Katalund Wormhole"));
    ret.put(16932, new Portal(16932, "0xffffff", "Cubic Portal of Cowardice"));
    ret.put(20447, new Portal(20447, "0xffffff", "Moonlight Village Portal"));
    // Same key and values as the line above. The repeated put replaces the entry with an equal
    // one, so the table size does not change.
    ret.put(20447, new Portal(20447, "0xffffff", "Moonlight Village Portal"));
    ret.put(20838, new Portal(20838, "0xffffff", "MV Reward Shrine Portal"));
    ret.put(20805, new Portal(20805, "0xffffff", "Gate of Departure"));
    ret.put(50432, new Portal(50432, "0xffffff", "The Inner Workings Portal"));
    ret.put(43738, new Portal(43738, "0xffffff", "CHS Portal"));
    ret.put(1821, new Portal(1821, "0xffffff", "Portal to Nexus"));
    ret.put(1822, new Portal(1822, "0xffffff", "Kitchen Portal"));
    ret.put(1862, new Portal(1862, "0xffffff", "Nexus Explanation Portal"));
    ret.put(1863, new Portal(1863, "0xffffff", "Vault Explanation Portal"));
    ret.put(1864, new Portal(1864, "0xffffff", "Guild Explanation Portal"));
    ret.put(635, new Portal(635, "0xffffff", "Exalted Kitchen Portal"));
    ret.put(23691, new Portal(23691, "0xffffff", "Spectral Penitentiary Portal"));
    // These four keys were already put earlier with identical values. The puts replace entries
    // with equal ones and add no new rows.
    ret.put(26127, new Portal(26127, "0xffffff", "Xolotl Arena Portal"));
    ret.put(26078, new Portal(26078, "0xffffff", "Thessal Arena Portal"));
    ret.put(26075, new Portal(26075, "0xffffff", "Crab Arena Portal"));
    ret.put(26128, new Portal(26128, "0xffffff", "Puppet Arena Portal"));
    ret.put(52103, new Portal(52103, "0xffffff", "Cnidaria Arena Portal"));
    ret.put(52105, new Portal(52105, "0xffffff", "The Shatters Arena Portal"));
    ret.put(59886, new Portal(59886, "0xffffff", "White Snake Invasion I Portal"));
    ret.put(59887, new Portal(59887, "0xffffff", "White Snake Invasion II Portal"));
    ret.put(59888, new Portal(59888, "0xffffff", "White Snake Invasion III Portal"));
    ret.put(13100, new Portal(13100, "0xffffff", "The Trials of Cronus Portal"));
    ret.put(40189, new Portal(40189, "0xffffff", "Ice Citadel Portal"));
    ret.put(13089, new Portal(13089, "0xffffff", "Stromwell's Rift I Portal"));
    ret.put(13090, new Portal(13090, "0xffffff", "Stromwell's Rift II Portal"));
    ret.put(13091, new Portal(13091, "0xffffff", "Stromwell's Rift III Portal"));
    ret.put(14861, new Portal(14861, "0xffffff", "Infernal Abyss of Demons Portal"));
    // A different key from the earlier Heroic Undead Lair Portal entry but the same name. Both
    // stay as separate entries, so one name can appear twice with independent flags.
    ret.put(14690, new Portal(14690, "0xffffff", "Heroic Undead Lair Portal"));
    return ret;
  }

  /**
   * Built fresh on each call, like defaultPortal. Each Event starts with notif and log false.
   * Several names map to more than one key, such as Lich at 2331, 2332 and 21936; those remain
   * separate entries, so a user setting flags on one does not affect the others.
   */
  static IntMap<Event> defaultEvent() {
    IntMap<Event> ret = new IntMap<Event>();
    ret.put(4314, new Event(4314, "0xCECECE0", "Killer Bee Nest Summoner"));
    ret.put(4312, new Event(4312, "0x834008", "Killer Bee Nest"));
    ret.put(4324, new Event(4324, "0x9F6230", "Yellow Beehemoth"));
    ret.put(4325, new Event(4325, "0x954D3A", "Red Beehemoth"));
    ret.put(4326, new Event(4326, "0x2A74A3", "Blue Beehemoth"));
    ret.put(8150, new Event(8150, "0xC1E8FB", "Snow Construct"));
    ret.put(8174, new Event(8174, "0x4583BC", "Permafrost Lord"));
    ret.put(32925, new Event(32925, "0x11472D", "Wandering Turkey"));
    ret.put(25611, new Event(25611, "0xC5D8DF", "Snowy The Frost God"));
    ret.put(19235, new Event(19235, "0xEB2727", "Sapphire Revealer (The Keyper)"));
    ret.put(19236, new Event(19236, "0xEB2727", "Emerald Revealer (The Keyper)"));
    ret.put(19237, new Event(19237, "0xEB2727", "Topaz Revealer (The Keyper)"));
    ret.put(19238, new Event(19238, "0xEB2727", "Amethyst Revealer (The Keyper)"));
    ret.put(19239, new Event(19239, "0xEB2727", "Ruby Revealer (The Keyper)"));
    ret.put(19245, new Event(19245, "0xCECECE0", "The Keyper"));
    ret.put(45660, new Event(45660, "0xCECECE0", "The Keyper"));
    ret.put(19246, new Event(19246, "0x70616C", "The Keyper"));
    ret.put(46074, new Event(46074, "0xC5D8DF", "RSM Snowman Body Generator"));
    ret.put(46045, new Event(46045, "0xB9A7A4", "Jack Frost"));
    ret.put(24332, new Event(24332, "0xCECECE0", "Valentine's Heart"));
    ret.put(9781, new Event(9781, "0xB9942E", "Yellow Leprechaun"));
    ret.put(32953, new Event(32953, "0xCECECE0", "The Appetizer"));
    ret.put(32954, new Event(32954, "0xB6ADA6", "The Appetizer"));
    ret.put(33029, new Event(33029, "0x9CAB5A", "The Gardener"));
    ret.put(44140, new Event(44140, "0x722989", "Void Prison"));
    ret.put(44143, new Event(44143, "0x33467B", "Daeva Prison"));
    ret.put(31112, new Event(31112, "0xB6ADA6", "Hard Merc 2"));
    ret.put(31105, new Event(31105, "0xCECECE0", "Hero Helper Counter"));
    ret.put(8799, new Event(8799, "0x90538F", "Purple Leprechaun"));
    ret.put(45104, new Event(45104, "0x856466", "Lost Sentry"));
    ret.put(45850, new Event(45850, "0x2D8479", "Commander Calbrik"));
    ret.put(45863, new Event(45863, "0x2D8479", "Alien UFO"));
    ret.put(45683, new Event(45683, "0x2D8479", "Alien UFO"));
    ret.put(3870, new Event(3870, "0xD1CCD2", "Biff the Buffed Bunny"));
    ret.put(3871, new Event(3871, "0x4583BC", "Permafrost Lord"));
    ret.put(1334, new Event(1334, "0x9F9F9F", "Decaract"));
    ret.put(1335, new Event(1335, "0x4F4444", "Decaract"));
    ret.put(20800, new Event(20800, "0x373A31", "Ethereal Shrine"));
    ret.put(1640, new Event(1640, "0xB91011", "Red Demon"));
    ret.put(1653, new Event(1653, "0xF66203", "Phoenix Lord"));
    ret.put(1661, new Event(1661, "0xCBAB52", "Cyclops God"));
    ret.put(2344, new Event(2344, "0x98BDAD", "Ghost King"));
    ret.put(2349, new Event(2349, "0x98BDAD", "Ghost King"));
    ret.put(1656, new Event(1656, "0x35863B", "Oasis Giant"));
    ret.put(2335, new Event(2335, "0x622510", "Ent Ancient"));
    ret.put(2336, new Event(2336, "0x622510", "Ent Ancient"));
    ret.put(2331, new Event(2331, "0xC68159", "Lich"));
    ret.put(2332, new Event(2332, "0xC68159", "Lich"));
    ret.put(29688, new Event(29688, "0x622510", "Ent Ancient"));
    ret.put(29689, new Event(29689, "0x622510", "Ent Ancient"));
    ret.put(49707, new Event(49707, "0x7B4B58", "Pirate Queen Ramm"));
    ret.put(49708, new Event(49708, "0x7B4B58", "Pirate Queen Ramm"));
    ret.put(49717, new Event(49717, "0x7B7140", "Izel the Grand Shaman (Mercenary)"));
    ret.put(49718, new Event(49718, "0x7B7140", "Izel the Grand Shaman (Mercenary)"));
    ret.put(49729, new Event(49729, "0x835C70", "Nefret the Pharaoh (Mercenary)"));
    ret.put(49730, new Event(49730, "0x835C70", "Nefret the Pharaoh (Mercenary)"));
    ret.put(49782, new Event(49782, "0x712F66", "Black Blade Ozuchi (Mercenary)"));
    ret.put(45521, new Event(45521, "0xDC956F", "Rock Dragon"));
    ret.put(2357, new Event(2357, "0xBBDCFB", "Mysterious Crystal"));
    ret.put(21959, new Event(21959, "0x68646C", "Avatar of the Forgotten King"));
    ret.put(21983, new Event(21983, "0xDC956F", "Rock Dragon"));
    ret.put(21996, new Event(21996, "0xA191DD", "Lord of the Lost Lands"));
    ret.put(22000, new Event(22000, "0xCD9D6E", "Grand Sphinx"));
    ret.put(22003, new Event(22003, "0xDBB275", "Skull Shrine"));
    ret.put(22006, new Event(22006, "0xC96A75", "Pumpkin Shrine"));
    ret.put(22009, new Event(22009, "0x273DDE", "Cube God"));
    ret.put(22013, new Event(22013, "0x3E2439", "Gobble God"));
    ret.put(22019, new Event(22019, "0x9F9F9F", "Pentaract"));
    ret.put(22021, new Event(22021, "0x4F4444", "Pentaract Tower Ultra"));
    ret.put(22023, new Event(22023, "0xB34E38", "Hermit God"));
    ret.put(22029, new Event(22029, "0x7F7D30", "Zombie Horde"));
    ret.put(22034, new Event(22034, "0xA46A33", "New Beach Bum"));
    ret.put(22041, new Event(22041, "0x75674D", "Ghost Ship Whirlpool"));
    ret.put(22042, new Event(22042, "0x86775E", "Ghost Ship"));
    ret.put(22109, new Event(22109, "0x4C3E2E", "Kogbold Expedition Engine"));
    ret.put(22128, new Event(22128, "0xB58446", "Beer God"));
    ret.put(22137, new Event(22137, "0xA28563", "Dwarf Miner"));
    ret.put(22139, new Event(22139, "0xCECECE0", "New Killer Bee Nest Summoner"));
    ret.put(22146, new Event(22146, "0x856466", "Lost Sentry"));
    ret.put(22147, new Event(22147, "0x373A31", "Ethereal Shrine"));
    ret.put(22148, new Event(22148, "0xCECECE0", "New Temple Encounter"));
    ret.put(22149, new Event(22149, "0x214C30", "Jade Statue"));
    ret.put(22150, new Event(22150, "0x6A2212", "Garnet Statue"));
    ret.put(20475, new Event(20475, "0x937254", "Bilgewater's Galleon"));
    ret.put(20744, new Event(20744, "0x716C61", "Flying Behemoth"));
    ret.put(20799, new Event(20799, "0x716C61", "Flying Behemoth Egg"));
    ret.put(16935, new Event(16935, "0xABB1CE", "Sentient Monolith"));
    ret.put(16936, new Event(16936, "0xE2F9FF", "Monolith Siphon"));
    ret.put(16937, new Event(16937, "0xE2F9FF", "Monolith Siphon"));
    ret.put(16938, new Event(16938, "0xE2F9FF", "Monolith Siphon"));
    ret.put(16970, new Event(16970, "0xE2F9FF", "Monolith Siphon"));
    ret.put(16990, new Event(16990, "0x601460", "Ravenous Rot"));
    ret.put(24005, new Event(24005, "0x694C3C", "Legion General"));
    ret.put(54291, new Event(54291, "0x694C3C", "Legion Surveyor"));
    ret.put(54323, new Event(54323, "0x694C3C", "Legion Guard Captain"));
    ret.put(54327, new Event(54327, "0x694C3C", "Legion Scout Master"));
    ret.put(54331, new Event(54331, "0x694C3C", "Legion Excavator"));
    ret.put(54296, new Event(54296, "0x694C3C", "Legion Watchmaster"));
    ret.put(54301, new Event(54301, "0x694C3C", "Legion Lead Strategist"));
    ret.put(54308, new Event(54308, "0x694C3C", "Legion Head Researcher"));
    ret.put(24008, new Event(24008, "0x5C4884", "Mutant Overgrowth"));
    ret.put(34456, new Event(34456, "0xCD671B", "Adult Baneserpent"));
    ret.put(34460, new Event(34460, "0x433E3E", "Well of Souls"));
    ret.put(34463, new Event(34463, "0xA46969", "Eye of the Underworld"));
    ret.put(34489, new Event(34489, "0x4A3B56", "The Plague Doctor"));
    ret.put(34490, new Event(34490, "0x4A3B56", "The Plague Doctor Cure A"));
    ret.put(34491, new Event(34491, "0x4A3B56", "The Plague Doctor Cure B"));
    ret.put(34492, new Event(34492, "0x4A3B56", "The Plague Doctor Cure C"));
    ret.put(34493, new Event(34493, "0x90A4B1", "Skeletal Centipede"));
    ret.put(34565, new Event(34565, "0xAA8269", "Maze Minotaur"));
    ret.put(34510, new Event(34510, "0x5C4767", "Sigma Werewolf"));
    ret.put(34537, new Event(34537, "0x8B6182", "Skull Knight"));
    ret.put(34538, new Event(34538, "0xA89267", "World's Oyster"));
    ret.put(34539, new Event(34539, "0xFFFFFF", "Gates of the Nether"));
    ret.put(34554, new Event(34554, "0x838268", "Goblin Outpost"));
    ret.put(34550, new Event(34550, "0x676A77", "Goblin Lord"));
    ret.put(34558, new Event(34558, "0x752A36", "Ancient Kaiju"));
    ret.put(34581, new Event(34581, "0x722424", "Bloodroot Heart"));
    ret.put(34584, new Event(34584, "0x242538", "The Lich King"));
    ret.put(34605, new Event(34605, "0x512E67", "Daughter of Limon"));
    ret.put(51031, new Event(51031, "0x578D9D", "Eye of the Storm"));
    ret.put(51032, new Event(51032, "0x4B471F", "Possessed Pumpkin"));
    ret.put(51035, new Event(51035, "0x625D88", "Commander Calbrik"));
    ret.put(51061, new Event(51061, "0x7887A8", "Astral Rift"));
    ret.put(51072, new Event(51072, "0xBE6B29", "Crab Sovereign"));
    ret.put(51075, new Event(51075, "0x837C78", "Aerial Warship"));
    ret.put(51078, new Event(51078, "0x49372A", "Corrupted Bramblethorn"));
    ret.put(29083, new Event(29083, "0x39541E", "Limoz the Veridian Dragon"));
    ret.put(8155, new Event(8155, "0x707562", "Stone Guardian"));
    ret.put(8154, new Event(8154, "0x66695C", "Stone Guardian"));
    ret.put(8149, new Event(8149, "0x5C5F54", "Oryx Horde"));
    ret.put(1063, new Event(1063, "0xC9AE70", "Easter Egg Basket"));
    ret.put(1064, new Event(1064, "0xC9AE70", "Easter Egg Basket"));
    ret.put(1065, new Event(1065, "0xC9AE70", "Easter Egg Basket"));
    ret.put(2206, new Event(2206, "0xF2B0C6", "Mysterious Egg (Biff)"));
    ret.put(2207, new Event(2207, "0xD1CCD2", "Biff the Buffed Bunny"));
    ret.put(28980, new Event(28980, "0x8A99A4", "Alien Biff"));
    ret.put(28981, new Event(28981, "0xCECECE0", "Alien Biff"));
    ret.put(10588, new Event(10588, "0x6E8435", "Leprechaun"));
    ret.put(10589, new Event(10589, "0x6E8435", "Leprechaun"));
    ret.put(5708, new Event(5708, "0x6E8435", "Leprechaun"));
    ret.put(6894, new Event(6894, "0x5A7A91", "Alien Leprechaun"));
    ret.put(23298, new Event(23298, "0x737A62", "Leprechaun Statue"));
    ret.put(23299, new Event(23299, "0x6A902B", "Leprechaun"));
    ret.put(8986, new Event(8986, "0xCECECE0", "Pile Spawn MidForest"));
    ret.put(8987, new Event(8987, "0xCECECE0", "Pile Spawn MidPlains"));
    ret.put(8988, new Event(8988, "0xCECECE0", "Pile Spawn MidSand"));
    ret.put(8989, new Event(8989, "0xCECECE0", "Pile Spawn HighForest"));
    ret.put(8990, new Event(8990, "0xCECECE0", "Pile Spawn HighPlains"));
    ret.put(8991, new Event(8991, "0xCECECE0", "Pile Spawn HighSand"));
    ret.put(8992, new Event(8992, "0xCECECE0", "Pile Spawn God"));
    ret.put(1597, new Event(1597, "0x9F9F9F", "Decaract"));
    ret.put(28615, new Event(28615, "0xCECECE0", "Statues Encounter"));
    ret.put(28619, new Event(28619, "0x214C30", "Jade Statue"));
    ret.put(28618, new Event(28618, "0x6A2212", "Garnet Statue"));
    ret.put(29517, new Event(29517, "0x68646C", "Avatar of the Forgotten King"));
    ret.put(24184, new Event(24184, "0xDC956F", "Rock Dragon (Eye)"));
    ret.put(3408, new Event(3408, "0xA191DD", "Lord of the Lost Lands"));
    ret.put(3412, new Event(3412, "0xCD9D6E", "Grand Sphinx"));
    ret.put(3414, new Event(3414, "0xDBAD84", "Skull Shrine"));
    ret.put(3665, new Event(3665, "0xC96A75", "Pumpkin Shrine"));
    ret.put(3417, new Event(3417, "0x04319D", "Cube God"));
    ret.put(3625, new Event(3625, "0x3E2439", "Gobble God"));
    ret.put(3423, new Event(3423, "0x9F9F9F", "Pentaract"));
    ret.put(3585, new Event(3585, "0x4F4444", "Pentaract Tower Ultra"));
    ret.put(3425, new Event(3425, "0xB34E38", "Hermit God"));
    ret.put(3668, new Event(3668, "0x7F7D30", "Zombie Horde"));
    ret.put(3669, new Event(3669, "0xA46A33", "Beach Bum"));
    ret.put(3640, new Event(3640, "0x75674D", "Ghost Ship Whirlpool"));
    ret.put(3639, new Event(3639, "0x86775E", "Ghost Ship"));
    ret.put(29690, new Event(29690, "0xA191DD", "Challenger"));
    ret.put(14727, new Event(14727, "0x4C3E2E", "Kogbold Expedition Engine"));
    ret.put(24101, new Event(24101, "0xB58446", "Beer God"));
    ret.put(21897, new Event(21897, "0xA2424B", "New Red Demon"));
    ret.put(21901, new Event(21901, "0xF56603", "New Phoenix Lord"));
    ret.put(21906, new Event(21906, "0xBF8C4B", "New Cyclops God"));
    ret.put(21912, new Event(21912, "0x4E95A7", "New Ghost King"));
    ret.put(21914, new Event(21914, "0x4E95A7", "Ghost King"));
    ret.put(21924, new Event(21924, "0x478844", "New Oasis Giant"));
    ret.put(21929, new Event(21929, "0x88411F", "Ent Ancient"));
    ret.put(21930, new Event(21930, "0x88411F", "Ent Ancient"));
    ret.put(21935, new Event(21935, "0xC67A58", "New Lich"));
    ret.put(21936, new Event(21936, "0xC67A58", "Lich"));
    ret.put(34553, new Event(34553, "0x929489", "Sword in the Stone?"));
    ret.put(16995, new Event(16995, "0x837557", "Insurgent Rebel Commander"));
    ret.put(51059, new Event(51059, "0x355233", "Piranha Shoal"));
    ret.put(34597, new Event(34597, "0x955753", "Carp Emperor"));
    ret.put(34559, new Event(34559, "0xC5693F", "Carp Emperor"));
    ret.put(34508, new Event(34508, "0xA27D9A", "Maiden of the Sea"));
    ret.put(24015, new Event(24015, "0x675F39", "Shady Sect Leader"));
    ret.put(44164, new Event(44164, "0x553648", "Death Knight"));
    ret.put(24012, new Event(24012, "0x413D3F", "Alpha Werewolf"));
    ret.put(34515, new Event(34515, "0x844C4B", "Flesh Golem"));
    ret.put(34600, new Event(34600, "0x26332D", "Sinister Scarecrow"));
    ret.put(34476, new Event(34476, "0x924B54", "Infernal Ironsmith"));
    ret.put(34551, new Event(34551, "0xEECC60", "Demonic Effigy"));
    ret.put(34573, new Event(34573, "0x603524", "Eternal Tormentor"));
    ret.put(24023, new Event(24023, "0x976B61", "Animal Merchant"));
    ret.put(34499, new Event(34499, "0x997A61", "Washed-Up Captain"));
    ret.put(44151, new Event(44151, "0x382A66", "Celestial Sprite"));
    ret.put(44153, new Event(44153, "0x865915", "Cosmic Sprite"));
    ret.put(34570, new Event(34570, "0x368367", "Artificial Sprite God"));
    ret.put(34481, new Event(34481, "0xC79238", "Critter Brood"));
    ret.put(34519, new Event(34519, "0x6B6E7E", "Sunken Treasure"));
    ret.put(9833, new Event(9833, "0x475488", "Dread Viper"));
    ret.put(16999, new Event(16999, "0x823C5F", "Alluring Blossom"));
    ret.put(34603, new Event(34603, "0x635C4B", "Hornet's Nest"));
    ret.put(51055, new Event(51055, "0x4B392F", "Elder Ent Ancient"));
    ret.put(34485, new Event(34485, "0x5D768F", "Assembled Giant"));
    ret.put(34518, new Event(34518, "0x655D63", "Monstrous Grizzly"));
    ret.put(34509, new Event(34509, "0x8C6E3A", "Organ Harvester"));
    ret.put(2907, new Event(2907, "0x6CC4EA", "Elder Sprite Tree"));
    ret.put(46598, new Event(46598, "0xCECECE0", "The Glitch"));
    ret.put(29857, new Event(29857, "0xCC72A9", "Cursed Blast"));
    ret.put(5895, new Event(5895, "0xAA2D11", "Deep Sea Beast"));
    ret.put(25856, new Event(25856, "0xA28563", "Dwarf Miner"));
    ret.put(52297, new Event(52297, "0xA28563", "Valentine's Candy Heart Abandoned City"));
    ret.put(52298, new Event(52298, "0xA28563", "Valentine's Candy Heart Coral Reefs"));
    ret.put(52299, new Event(52299, "0xA28563", "Valentine's Candy Heart Dead Church"));
    ret.put(52300, new Event(52300, "0xA28563", "Valentine's Candy Heart Haunted Hallows"));
    ret.put(52301, new Event(52301, "0xA28563", "Valentine's Candy Heart Risen Hell"));
    ret.put(52302, new Event(52302, "0xA28563", "Valentine's Candy Heart Shipwreck Cove"));
    ret.put(52303, new Event(52303, "0xA28563", "Valentine's Candy Heart Sprite Forest"));
    ret.put(52016, new Event(52016, "0xA28563", "Thanksgiving Banquet"));
    ret.put(22056, new Event(22056, "0x273DDE", "Perfected Cube God"));
    ret.put(28443, new Event(28443, "0x273DDE", "Wood Totem"));
    ret.put(28446, new Event(28446, "0x273DDE", "Wood Totem 2"));
    ret.put(28447, new Event(28447, "0x273DDE", "Wood Totem 3"));
    ret.put(52990, new Event(52990, "0x273DDE", "Legion Beach Guard"));
    ret.put(52991, new Event(52991, "0x273DDE", "Legion Nature Ruins Guard"));
    ret.put(52992, new Event(52992, "0x273DDE", "Legion Undead Forest Guard"));
    ret.put(52993, new Event(52993, "0x273DDE", "Legion Desert Guard"));
    ret.put(52994, new Event(52994, "0x273DDE", "Legion Plains Guard"));
    ret.put(52995, new Event(52995, "0x273DDE", "Legion City Guardian"));
    ret.put(52996, new Event(52996, "0x273DDE", "Legion Reef Guardian"));
    ret.put(52997, new Event(52997, "0x273DDE", "Legion Church Guardian"));
    ret.put(52999, new Event(52999, "0x273DDE", "Legion Graveyard Guardian"));
    ret.put(53000, new Event(53000, "0x273DDE", "Legion Hell Guardian"));
    ret.put(53001, new Event(53001, "0x273DDE", "Legion Cove Guardian"));
    ret.put(53002, new Event(53002, "0x273DDE", "Legion Fey Guardian"));
    ret.put(53003, new Event(53003, "0x273DDE", "Legion Colonel"));
    ret.put(53008, new Event(53008, "0x273DDE", "Legion Abyssal Defender"));
    ret.put(53009, new Event(53009, "0x273DDE", "Legion Commissioner"));
    ret.put(53013, new Event(53013, "0x273DDE", "Legion Missionary"));
    ret.put(53021, new Event(53021, "0x273DDE", "Legion Principal"));
    // Key 16990 was already put earlier with a different color. This later put replaces that
    // entry, so the merged table and a fresh config get this color. The next line does the same
    // for 34493.
    ret.put(16990, new Event(16990, "0x273DDE", "Ravenous Rot"));
    ret.put(34493, new Event(34493, "0x273DDE", "Skeletal Centipede"));
    ret.put(1033, new Event(1033, "0x273DDE", "Sea Dragon"));
    ret.put(42255, new Event(42255, "0x8F04A8", "The Hemomancer"));
    ret.put(42259, new Event(42259, "0x05E639", "The Hemomancer's Henchman"));
    ret.put(42371, new Event(42371, "0x2A4FBF", "Jotunn"));
    return ret;
  }

  /**
   * Shorthand that logs the success message.
   */
  public void save() {
    save(true);
  }

  /**
   * The whole object graph is turned into text before the file is opened, so a serialization
   * failure leaves the existing file untouched. Only IOException from opening or writing is
   * caught, and it is always logged. print suppresses just the success message, never the error.
   */
  public void save(boolean print) {
    Json json = new Json();
    json.setOutputType(JsonWriter.OutputType.json);
    json.setIgnoreUnknownFields(true);
    // With prototypes off, every field is written even when it equals its default, so a saved file
    // always lists the complete set of options and keys.
    json.setUsePrototypes(false);
    // Indented output keeps the file readable for hand edits; load parses it back with the same
    // Json configuration.
    String content = json.prettyPrint(this);
    File file = new File("config.json");

    try {
      // FileWriter truncates config.json when it opens, so on success the file holds only this
      // content and nothing from the previous version remains.
      BufferedWriter output = new BufferedWriter(new FileWriter(file));
      output.write(content);
      output.close();
      if (print) Log.info("ConfigManager", "Config file saved :)");
    } catch (IOException e) {
      Log.error("Settings", "Unable to save config file \n" + e.toString());
    }
  }

  /**
   * General options. Text fields default to empty strings rather than null, and the saved login
   * fields are stored as plain strings in the file, so savePass is off until the user turns it on.
   */
  public static class Options {
    public String version = "";
    /**
     * Defaults differ: the mail field starts with saving on and the password with saving off. When
     * these flags are absent from the file, these values apply.
     */
    public boolean skipWhatsNew = true, savePass = false, saveMail = true;
    public String savedPass = "", savedMail = "";
    public boolean multiTools = false;
  }
  /**
   * Flags and numeric limits written under the events key. Each default here applies whenever the
   * file lacks that field, as with every group.
   */
  public static class Events {
    public boolean showDeath = true;
    public boolean popFilter = false;
    public int populationFilter = 999;
    public int maxQuestFilter = 100;

    public boolean showNotifRealmTracker = false;
    public boolean shouldHaveInc=false;
    public boolean shouldHaveRune=false;
  }
  /**
   * The underscore field names are written to the JSON keys unchanged, so the file uses
   * enable_notif and always_handle_unknown as its keys.
   */
  public static class Dungeons {
    public boolean enable_notif = true;
    public boolean always_handle_unknown = true;
  }
  /**
   * Written as an object with type, id, color, notif and log. When reading, Json uses the
   * no-argument constructor and then sets only the fields present in the file, so a missing flag
   * reads as false.
   */
  public static class Portal {
    public int type;
    public String id, color;
    public boolean notif;
    public boolean log;

    public Portal() {}

    /**
     * Arguments are type, color, then name; the name is stored in id. log is not assigned here, so
     * it keeps the Java default of false.
     */
    public Portal(int type, String color, String id) {
      this.type = type;
      this.color = color;
      this.id = id;
      this.notif = false;
    }
  }
  /**
   * Same layout and serialization rules as Portal, so entries in newEvents and newPortals look
   * alike in the file.
   */
  public static class Event {
    public int type;
    public String id, color;
    public boolean notif;
    public boolean log;

    public Event() {}

    /**
     * Like Portal's constructor, the third argument becomes id. Both flags are set to false
     * explicitly.
     */
    public Event(int type, String color, String id) {
      this.type = type;
      this.color = color;
      this.id = id;
      this.log = false;
      this.notif = false;
    }
  }
  /**
   * One flag per server, each written as its own key under servers. All start true, so a flag
   * missing from an older file reads as true.
   */
  public static class Servers {
    public boolean usWest = true;
    public boolean usMidWest = true;
    public boolean usSouth = true;
    public boolean euSouthWest = true;
    public boolean usEast3 = true;
    public boolean usWest2 = true;
    public boolean usMidWest2 = true;
    public boolean usNorthWest = true;
    public boolean usSouth3 = true;
    public boolean euNorth2 = true;
    public boolean euWest2 = true;
    public boolean euSouth = true;
    public boolean usSouth2 = true;
    public boolean usWest3 = true;
    public boolean usEast = true;
    public boolean usEast2 = true;
    public boolean euWest = true;
    public boolean usSouthWest = true;
    public boolean euEast = true;
    public boolean euNorth = true;
    public boolean asia = true;
    public boolean australia = true;
    public boolean euEast2 = true;
    public boolean usWest4 = true;
    public boolean usEast4 = true;
  }
  /**
   * Same rule as Servers: every flag starts true and stays true unless the file says otherwise.
   */
  public static class Realms {
    public boolean medusa = true;
    public boolean beholder = true;
    public boolean cyclops = true;
    public boolean ogre = true;
    public boolean djin = true;
  }
  /**
   * Defaults for notification display. Because save always writes every field, sfxFileName is
   * written as JSON null until it is set, and it reads back as null.
   */
  public static class Notification {
    public boolean showNotif = false;
    public boolean playSound = false;
    public String sfxFileName = null;
    public int notifLife = 4;
    /**
     * Enum from the twinkle library. libGDX Json stores it in the file by constant name.
     */
    public Positions notifPos = Positions.SOUTH;
  }
  public static class RealmWatcher {
    /**
     * Underscore name kept as the JSON key; the default is 120 when the file has no value.
     */
    public int timer_nothing_sec = 120;
  }
  public static class Network {
    /**
     * Default of 1000 applies when the file lacks this key.
     */
    public int tcpKeepAliveMS = 1000;
    /**
     * Host of the event service; empty keeps the built-in one.
     */
    public String host = "";
  }
  public static class Misc {
    /**
     * "EUWest" is one of the names load always puts into realmConnectInfo, so looking this default
     * up there yields a non-null map.
     */
    public String defaultServer = "EUWest";
  }
}
