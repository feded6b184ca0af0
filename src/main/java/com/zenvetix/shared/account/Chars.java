/*
 * Builds an account's characters, account fields and servers from one root XML element, with
 * nextCharId and maxNumChars read as attributes defaulting to 0. Each Char child becomes a
 * Character, and each Server inside the Servers child becomes a Server.
 */
package com.zenvetix.shared.account;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

public class Chars {

	public int nextCharId;
	public int maxNumChars;
	public Array<Character> characters;
	public XMLAccount account;
	public Array<News> news;
	public Array<Server> servers;

	public Chars(XmlReader.Element element) {
		nextCharId = element.getIntAttribute("nextCharId", 0);
		maxNumChars = element.getIntAttribute("maxNumChars", 0);

		Array<XmlReader.Element> charactersElement = element.getChildrenByName("Char");
		if(charactersElement != null) {
			characters = new Array<>();
			for (XmlReader.Element characterElement : charactersElement) {
				Character character = new Character(characterElement);
				characters.add(character);
			}
		}

		account = new XMLAccount(element);

		// Server resolves to this package's XML-built Server, not com.zenvetix.shared.Server.
		Array<XmlReader.Element> serversElement = element.getChildByName("Servers").getChildrenByName("Server");
		if(serversElement != null) {
			servers = new Array<>();
			for (XmlReader.Element serverElement : serversElement) {
				Server server = new Server(serverElement);
				servers.add(server);
			}
		}

	}

}
