/*
 * Computes a value at parameter t from an array of points and a point count.
 */
package com.zenvetix.ui.notify.tween;

public interface TweenPath
{

    public float compute(float t, float[] points, int pointsCnt);
}
