package com.zenvetix.ui.notify.tween;

public abstract class TweenEquation
{

    /**
     * Computes the next value of the interpolation.
     *
     * @param time The current time.
     * @return The computed value.
     */
    abstract public float compute(float time);

    /**
     * Returns true if the given String matches this equation's label.
     */
    public boolean isValueOf(String str)
    {
        // Matching relies on toString() giving the label; a null str throws NullPointerException.
        return str.equals(toString());
    }
}
