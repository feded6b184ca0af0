/*
 * Plain data holding an object id, object type and integer hp.
 */
package com.zenvetix.shared.packet.server;

public class QuestInfo {
    public int objectId,objectType;
    public int hp;
}
