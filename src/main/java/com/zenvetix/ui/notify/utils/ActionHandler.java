/*
 * Callback that receives a single event of type T.
 */
package com.zenvetix.ui.notify.utils;

public interface ActionHandler<T>
{

    void handle(T event);
}
