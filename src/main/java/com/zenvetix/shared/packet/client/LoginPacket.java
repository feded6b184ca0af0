/*
 * Carries login mail, password and version, printed as one labelled line.
 */
package com.zenvetix.shared.packet.client;

public class LoginPacket {
    public String mail,pass,version;

    public String toString()
    {
        return "LOGIN: MAIL:"+mail+" PASS:"+pass+" VERSION:"+version;
    }
}
