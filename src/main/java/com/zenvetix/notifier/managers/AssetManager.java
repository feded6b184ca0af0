/*
 * Builds lookup tables of ground tiles and game objects from XML at construction time. Each file
 * is parsed in one pass, and every entry goes into two maps, one keyed by string id and one by
 * numeric type.
 */
package com.zenvetix.notifier.managers;

import com.zenvetix.data.GroundData;
import com.zenvetix.data.ObjectData;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

/**
 * instance holds the most recently constructed manager. Construction loads xml/tiles.xml and
 * xml/objects.xml; a file that can't be read is reported and leaves its maps empty.
 */
public class AssetManager {
	
	public static AssetManager instance;
	
	/**
	 * Filled in the constructor with four object class names.
	 */
	public Array<String> acceptedClass = new Array<>();
	
	public HashMap<String, GroundData> groundData_Map_name = new HashMap<>();
	public HashMap<Integer, GroundData> groundData_Map_id = new HashMap<>();
	
	public HashMap<String, ObjectData> objectData_Map_name = new HashMap<>();
	public HashMap<Integer,ObjectData> objectData_Map_type = new HashMap<>();

	
	/**
	 * instance is set before parsing, so it already refers to this object if a parse step throws
	 * on malformed XML.
	 */
	public AssetManager() {
		instance = this;

		this.acceptedClass.add("GameObject");
		this.acceptedClass.add("Player");
		this.acceptedClass.add("Character");
		this.acceptedClass.add("Portal");

		parseGroundData();
		parseObjectData();
	}

	
	private void parseGroundData() {
		String inputXmlString = "";
		try {
			// The path is relative to the working directory, and the bytes are decoded with the
			// platform default charset.
			inputXmlString = new String(Files.readAllBytes(Paths.get("xml/tiles.xml")));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		XmlReader reader = new XmlReader();

		XmlReader.Element root = reader.parse(inputXmlString);
		Array<XmlReader.Element> items = root.getChildrenByName("Ground");
		// Only direct Ground children of the root are read; a later entry with the same id or type
		// replaces the earlier one in that map.
		for (final XmlReader.Element child : items) {
			GroundData groundData = new GroundData(child);
			groundData_Map_name.put(groundData.id, groundData);
			groundData_Map_id.put(groundData.type, groundData);
		}

	}

	private void parseObjectData() {
		String inputXmlString = "";
		try {
			inputXmlString = new String(Files.readAllBytes(Paths.get("xml/objects.xml")));
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		XmlReader reader = new XmlReader();

		XmlReader.Element root = reader.parse(inputXmlString);
		Array<XmlReader.Element> gameObjects = root.getChildrenByName("Object");

		// The same rule holds for Object children: among duplicates by id or by type, the last one
		// parsed is kept, and an Object without id or type aborts the loop.
		for (final XmlReader.Element gameObject : gameObjects) {
			ObjectData objectData = new ObjectData(gameObject);
			objectData_Map_name.put(objectData.id, objectData);
			objectData_Map_type.put(objectData.type, objectData);
		}
	}
}
