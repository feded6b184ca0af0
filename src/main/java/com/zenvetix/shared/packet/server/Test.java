/*
 * Plain public fields: float position, portal, object id, time, rec_ values.
 */
package com.zenvetix.shared.packet.server;

public class Test {
    public float x,y;
    public int objectId,time,rec_port,rec_gameId,rec_keyTime;
    public String portal,rec_name,rec_host;
    public boolean rec_isFromArena;
    public byte[] rec_key = new byte[0];
}
