/*
 * Loads game tiles, objects, items and packet ids from XML into static lookup maps. Tiles, objects
 * and items each go into a pair of maps, one keyed by string id and one by numeric type, while
 * packets map id to type. parseXMLData clears every map first, so each call rebuilds the tables,
 * and then parses tiles, objects and packets in that order. In quest-only mode tiles and equipment
 * items are skipped, and only objects with a Quest child are kept.
 */
package com.zenvetix;

import com.zenvetix.data.GroundData;
import com.zenvetix.data.ItemData;
import com.zenvetix.data.ObjectData;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/**
 * Game data loaded from XML files under xml/, resolved against the working directory. Files are
 * decoded with the platform default charset; a file that can't be read is reported and skipped.
 */
public class GETXmlParse {
    // xml parse bits
    public static HashMap<String, GroundData> groundData_Map_name = new HashMap<>();
    /**
     * Both maps of a pair hold the same records under different keys; a duplicate id or type
     * replaces the earlier entry in that map only, so the two maps of a pair can differ in size.
     */
    public static HashMap<Integer, GroundData> groundData_Map_id = new HashMap<>();
    public static HashMap<String, ObjectData> objectData_Map_name = new HashMap<>();
    public static HashMap<Integer, ObjectData> objectData_Map_type = new HashMap<>();
    public static HashMap<String, ItemData> itemData_Map_name = new HashMap<>();
    public static HashMap<Integer, ItemData> itemData_Map_type = new HashMap<>();
    /**
     * Packet name to numeric packet type, taken from each Packet element's id and type values.
     */
    public static HashMap<String, Integer> packetMap = new HashMap<>();
    

    public static void parseXMLData(boolean questOnly) {
        groundData_Map_name.clear();
        groundData_Map_id.clear();
        objectData_Map_name.clear();
        objectData_Map_type.clear();
        itemData_Map_name.clear();
        itemData_Map_type.clear();
        packetMap.clear();

        System.out.println("[INFO] Loading Game Data..");

        if(!questOnly) {
            parseGroundData();
        }
        parseObjectData(questOnly);
        parsePacket();

        // Objects and items are counted from their name maps, but tiles from their id map; in
        // quest-only mode the item and tile counts are 0.
        System.out.println("[INFO] Game Data loaded! objects: " + objectData_Map_name.size() + " items: " + itemData_Map_name.size() + " tiles: "
        + groundData_Map_id.size() );
    }
    private static void parsePacket() {
        String inputXmlString = "";
        try {
            // On a read failure packetMap stays empty, since parseXMLData has just cleared it.
            inputXmlString = new String(Files.readAllBytes(Paths.get("xml/packets.xml")));
        } catch (final IOException e) {
            e.printStackTrace();
            return;
        }

        final XmlReader reader = new XmlReader();
        final Element root = reader.parse(inputXmlString);

        Array<Element> items = root.getChildrenByName("Packet");

        for(Element child: items){
            packetMap.put(child.get("id"), child.getInt("type"));
        }
    }
    private static void parseGroundData() {
        String inputXmlString = "";
        try {
            inputXmlString = new String(Files.readAllBytes(Paths.get("xml/tiles.xml")));
        } catch (final IOException e) {
            e.printStackTrace();
            return;
        }

        final XmlReader reader = new XmlReader();
        final Element root = reader.parse(inputXmlString);

        Array<Element> items =  root.getChildrenByName("Ground");

        for(Element child: items){
            GroundData groundData = new GroundData(child);
            // Each tile goes into both maps, using GroundData's string id and numeric type as
            // keys.
            groundData_Map_name.put(groundData.id, groundData);
            groundData_Map_id.put(groundData.type, groundData);
        }
    }

    private static void parseObjectData(boolean questOnly) {
        String inputXmlString = "";
        try {
            inputXmlString = new String(Files.readAllBytes(Paths.get("xml/objects.xml")));
        } catch (final IOException e) {
            e.printStackTrace();
            return;
        }

        final XmlReader reader = new XmlReader();
        final Element root = reader.parse(inputXmlString);

        Array<Element> gameObjects = root.getChildrenByName("Object");

        for(Element child: gameObjects){

            // An object with no Class value counts as GameObject, so it is never treated as
            // equipment.
            String className = child.get("Class", "GameObject");
            
            // Equipment goes only to the item maps in full mode; in quest-only mode it falls
            // through to the Quest check like any other object.
            if(!questOnly && className.equals("Equipment")) {
                ItemData itemData = new ItemData(child);
                itemData_Map_name.put(itemData.id, itemData);
                itemData_Map_type.put(itemData.type, itemData);
                continue;
            } 
            // Quest-only mode keeps only elements that have a Quest child and skips the rest.
            if(questOnly) {
                if( child.hasChild("Quest")) {
                    ObjectData objectData = new ObjectData(child);
                    objectData_Map_name.put(objectData.id, objectData);
                    objectData_Map_type.put(objectData.type, objectData);
                }
                continue;
            }
            ObjectData objectData = new ObjectData(child);
            objectData_Map_name.put(objectData.id, objectData);
            objectData_Map_type.put(objectData.type, objectData);
        }
    }
}
