/*
 * Carries one expire value and prints it as a labelled line.
 */
package com.zenvetix.shared.packet.server;

public class AccountDetailPacket {
    public long expire;

    public String toString()
    {
        return "ACCOUNTDETAIL: EXPIRE:"+expire;
    }
}
