/*
 * Pool variant that keeps returned objects behind soft references, so the garbage collector may
 * reclaim idle ones under memory pressure. take discards cleared references until it finds a live
 * object, and creates a new one once the queue runs dry; put resets the object with onReturn
 * before wrapping it.
 */
package com.zenvetix.ui.notify.tween.pool;

import java.lang.ref.SoftReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ObjectPoolSoft<T> extends ObjectPool<T>
{

    ObjectPoolSoft(PoolableObject<T> poolableObject)
    {
        this(poolableObject, new ConcurrentLinkedQueue());
    }

    public ObjectPoolSoft(PoolableObject<T> poolableObject, Queue<SoftReference<T>> queue)
    {
        super(poolableObject, queue);
    }

    @Override
    public T take()
    {
        SoftReference<T> ref;
        T obj;

        while ((ref = (SoftReference<T>) queue.poll()) != null)
        {
            if ((obj = ref.get()) != null)
            {
                return obj;
            }
        }

        obj = (T) poolableObject.create();

        return obj;
    }

    @Override
    public void put(T object)
    {
        poolableObject.onReturn(object);
        queue.offer(new SoftReference<T>(object));
    }
}
