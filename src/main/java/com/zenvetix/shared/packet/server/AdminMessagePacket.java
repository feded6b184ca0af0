/*
 * Carries one message string, printed with an ADMINMESSAGE label.
 */
package com.zenvetix.shared.packet.server;

public class AdminMessagePacket {
    public String msg;

    public String toString()
    {
        return "ADMINMESSAGE: MSG:"+msg;
    }
}
