/*
 * Carries one message string, printed with a WELCOM label.
 */
package com.zenvetix.shared.packet.server;

public class WelcomPacket {
    public String msg;

    public String toString()
    {
        return "WELCOM: MSG:"+msg;
    }
}
