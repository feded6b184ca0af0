package com.zenvetix.shared.account;

import com.badlogic.gdx.utils.XmlReader;

/**
 * This is separate from com.zenvetix.shared.Server: it has no port or realm, and it is not
 * comparable.
 */
public class Server {

	public String name;
	public String host;

	public Server(XmlReader.Element element) {
		// Name and DNS default to empty strings.
		name = element.get("Name", "");
		host = element.get("DNS",  "");
	}
}
