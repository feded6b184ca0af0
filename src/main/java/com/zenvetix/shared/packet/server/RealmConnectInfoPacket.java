/*
 * Plain public fields for server, realm, pop, rec_ details and time.
 */
package com.zenvetix.shared.packet.server;

public class RealmConnectInfoPacket {
    public String server,realm;
    public int realmPop;
    public String rec_name,rec_host;
    public int rec_port,rec_gameId;
    public long time;
}
