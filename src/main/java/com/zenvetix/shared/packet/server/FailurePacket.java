/*
 * Carries one error string, printed with a FAILURE label.
 */
package com.zenvetix.shared.packet.server;

public class FailurePacket {
    public String error;

    public String toString()
    {
        return "FAILURE: ERROR:"+error;
    }
}
