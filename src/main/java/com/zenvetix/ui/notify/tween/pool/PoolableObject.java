/*
 * Factory for pooled objects, plus a hook run whenever one is returned.
 */
package com.zenvetix.ui.notify.tween.pool;

public interface PoolableObject<T>
{

    void onReturn(T object);

    T create();
}
