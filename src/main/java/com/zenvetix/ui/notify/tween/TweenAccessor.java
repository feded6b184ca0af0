/*
 * Reads and writes a target's animated values, selected by tweenType, through float arrays.
 */
package com.zenvetix.ui.notify.tween;

public interface TweenAccessor<T>
{

    public int getValues(T target, int tweenType, float[] returnValues);

    public void setValues(T target, int tweenType, float[] newValues);
}
