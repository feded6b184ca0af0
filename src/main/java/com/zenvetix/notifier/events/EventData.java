/*
 * Plain mutable record of one event's time, server, realm, population, label and packet.
 */
package com.zenvetix.notifier.events;

import com.zenvetix.shared.packet.server.EventPacket;

public class EventData {

    public String time;
    public String server;
    public String realm;
    public int pop;
    public String event;
    public EventPacket packet;
}
