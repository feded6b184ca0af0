/*
 * Callback that receives a single primitive long value.
 */
package com.zenvetix.ui.notify.utils;

public interface ActionHandlerLong
{

    void handle(long data);
}
