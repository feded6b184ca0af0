/*
 * Same login fields and printed form as the other client LoginPacket.
 */
package com.zenvetix.shared.packet.client.fallback;

public class LoginPacket {
    public String mail,pass,version;

    public String toString()
    {
        return "LOGIN: MAIL:"+mail+" PASS:"+pass+" VERSION:"+version;
    }
}
