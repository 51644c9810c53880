package com.drarovan.base.geom;

/**
 * The bounds a timeline lane is painted in, that painting code takes copies of before it moves
 * them.
 */
public class BaseRectangle extends Bounds
{
    public BaseRectangle(long x, long y, long width, long height)
    {
        super(x, y, width, height);
    }

    /** An independent copy with the same position and size. */
    public BaseRectangle copy()
    {
        return new BaseRectangle(getX(), getY(), getWidth(), getHeight());
    }
}
