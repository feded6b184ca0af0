/*
 * Reuses objects through a queue: take polls it and falls back to the factory's create when it is
 * empty, while put runs onReturn before offering the object back.
 */
package com.zenvetix.ui.notify.tween.pool;

import java.util.Queue;

public class ObjectPool<T>
{

    protected final Queue queue;
    protected final PoolableObject poolableObject;

    public ObjectPool(PoolableObject poolableObject, Queue queue)
    {
        this.poolableObject = poolableObject;
        this.queue = queue;
    }

    public T take()
    {
        T obj = (T) queue.poll();

        if (obj == null)
        {
            obj = (T) poolableObject.create();
        }

        return obj;
    }

    public void put(T object)
    {
        poolableObject.onReturn(object);
        queue.offer(object);
    }
}
