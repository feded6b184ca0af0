/*
 * Time and pool helpers: nanoTime returns current wall-clock milliseconds times 1000, and getPool
 * wraps the factory in an ObjectPool over a new ArrayDeque.
 */
package com.zenvetix.ui.notify.utils;

import com.zenvetix.ui.notify.tween.pool.ObjectPool;
import com.zenvetix.ui.notify.tween.pool.PoolableObject;

import java.util.ArrayDeque;

public class EngineUtils
{

    public static long nanoTime()
    {
        return System.currentTimeMillis() * 1000;
    }

    public static <T> ObjectPool<T> getPool(boolean isThreadSafe, PoolableObject<T> poolableObject)
    {
        return new ObjectPool<T>(poolableObject, new ArrayDeque<T>());
    }
}
