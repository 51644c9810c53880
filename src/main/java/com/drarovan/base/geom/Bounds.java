package com.drarovan.base.geom;

/**
 * The area a timeline content widget paints, in whole pixels.
 */
public class Bounds extends LongRectangle
{
    public Bounds(long x, long y, long width, long height)
    {
        super(x, y, width, height);
    }

    /** A copy on whole pixels; the coordinates are already whole, so it has the same values. */
    public Bounds rounded()
    {
        return new Bounds(getX(), getY(), getWidth(), getHeight());
    }
}
