package com.drarovan.base.geom;

/**
 * The two axes of the plane.
 */
public enum Orientation
{
    HORIZONTAL,
    VERTICAL;

    public static Orientation of(boolean horizontal)
    {
        return horizontal ? HORIZONTAL : VERTICAL;
    }

    /**
     * The orientation stored as its ordinal.
     */
    public static Orientation fromValue(int value)
    {
        return values()[value];
    }

    public boolean isHorizontal()
    {
        return this == HORIZONTAL;
    }

    public boolean isVertical()
    {
        return this == VERTICAL;
    }

    /**
     * The length a size has along this axis: its width when horizontal, its height when vertical.
     */
    public java.util.function.ToLongFunction<LongSize> getLength()
    {
        return this == HORIZONTAL ? LongSize::getWidth : LongSize::getHeight;
    }

    public Orientation getPerpendicular()
    {
        return this == HORIZONTAL ? VERTICAL : HORIZONTAL;
    }
}
