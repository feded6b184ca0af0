/*
 * Loads server names and hosts from xml/servers.xml into static collections and looks servers up
 * by name or host. parse clears them all first, so a second call replaces the earlier result.
 * abr_to_name is a fixed code-to-name table built once at class load; parse never touches it.
 */
package com.zenvetix.shared;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Servers {

	public enum QueryType {
		NAME,
		HOST
	}

	/**
	 * serverMap and server_name are keyed by Name, so a repeated Name keeps the last entry's host,
	 * while serverArrayList keeps every entry.
	 */
	public static final Map<String, String> serverMap = new HashMap<String, String>();
	public static final Map<String, Server> server_name = new HashMap<>();
	public static final Map<String, String> abr_to_name = createMap();

	static Map<String, String> createMap() {
		Map<String, String> ret = new HashMap<>();
		ret.put("asia",   "Asia"      );
		ret.put("usw",    "USWest"    );
		ret.put("usmw",   "USMidWest" );
		ret.put("euw",    "EUWest"    );
		ret.put("use",    "USEast"    );
		ret.put("uss",    "USSouth"   );
		ret.put("ussw",   "USSouthWest");
		ret.put("eue",    "EUEast"    );
		ret.put("eusw",   "EUSouthWest");
		ret.put("use3",   "USEast3"   );
		ret.put("usw2",   "USWest2"   );
		ret.put("usmw2",  "USMidWest2");
		ret.put("use2",   "USEast2"   );
		ret.put("usnw",   "USNorthWest");
		ret.put("uss3",   "USSouth3"  );
		ret.put("eun",    "EUNorth"   );
		ret.put("euw2",   "EUWest2"   );
		ret.put("uss2",   "USSouth2"  );
		ret.put("usw3",   "USWest3"   );
		return ret;
	}

	public static List<Server> serverArrayList = new ArrayList<>();

	public static void parse() throws Exception {
		serverArrayList.clear();
		serverMap.clear();
		server_name.clear();
		// A missing or unreadable file throws here, after the clears, leaving all three
		// collections empty.
		String inputXmlString = new String(Files.readAllBytes(Paths.get("xml/servers.xml")));
		XmlReader reader = new XmlReader();
		XmlReader.Element root = reader.parse(inputXmlString);
		Array<XmlReader.Element> items = root.getChildrenByName("Server");
		for (XmlReader.Element child : items) {
			String name = child.get("Name");

			// Case-sensitive prefix test: a Name "Cx" is skipped, "cx" is kept.
			if(name.startsWith("C")) continue;

			String host = child.get("DNS");
			serverMap.put(name, host);

			Server server = new Server(name, host);
			serverArrayList.add(server);
			server_name.put(name, server);

			System.out.println("INFO: added server: " + name + ":" + host);
		}
	}

	/**
	 * Returns a fresh Server from the map entry, not the one stored in server_name, matching
	 * case-insensitively; if several keys match, the last in HashMap iteration order wins, and
	 * null means no match.
	 */
	public static Server getServer(String query, QueryType queryType) {
		Server server = null;

		for(Map.Entry<String, String> entry: serverMap.entrySet()) {
			switch (queryType) {
				case NAME:
					if(entry.getKey().equalsIgnoreCase(query)) server = new Server(entry.getKey(), entry.getValue());
					break;
				case HOST:
					if(entry.getValue().equalsIgnoreCase(query)) server = new Server(entry.getKey(), entry.getValue());
					break;
			}
		}

		if(server == null) {
			// queried server is not in the xml
			System.out.println("[ERROR](getServer) Server " + query + " not found with qtype: " + queryType);

		}
		return server;
	}
}
