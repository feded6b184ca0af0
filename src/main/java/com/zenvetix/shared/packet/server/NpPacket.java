/*
 * Holds one timestamp, taken from the system clock at construction.
 */
package com.zenvetix.shared.packet.server;

public class NpPacket {
    public long time = System.currentTimeMillis();
}
