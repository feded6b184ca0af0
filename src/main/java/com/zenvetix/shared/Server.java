package com.zenvetix.shared;

/**
 * Sorts by name only, so name must be non-null on both servers.
 */
public class Server implements Comparable<Server> {

	public String name, hostRealm;
	public String host;
	/**
	 * Defaults to 2050 for every server, since nothing sets a different port.
	 */
	public int port = 2050;

	public Server() {

	}

	public Server(String n, String h) {
		this.name = n;
		this.host = h;
	}

	@Override
	public String toString() {
		// Prints "null" for hostRealm when it was never set.
		return name + ":" + host + ":" + hostRealm;
	}

	@Override
	public int compareTo(Server o) {
		return this.name.compareTo(o.name);

	}
}
