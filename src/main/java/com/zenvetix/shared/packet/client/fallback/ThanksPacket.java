/*
 * Holds one timestamp, taken from the system clock at construction.
 */
package com.zenvetix.shared.packet.client.fallback;

public class ThanksPacket {
    public long time = System.currentTimeMillis();
}
