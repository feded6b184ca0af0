/*
 * Holds only an array of integer ids, with no behaviour.
 */
package com.zenvetix.shared.packet.server;

public class EnemyList {
    public int[] ids;
}
