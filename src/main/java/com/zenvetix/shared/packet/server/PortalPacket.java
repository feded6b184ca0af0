/*
 * Plain data: portal name, object id, short coordinates, server, pop, time.
 */
package com.zenvetix.shared.packet.server;

public class PortalPacket {
    public int objectId;
    public short x,y;
    public String server;
    public String portalName;
    public short pop;
    public long time;
}
