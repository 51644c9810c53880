package com.drarovan.base.geom;

/**
 * Mutable size with long width and height, as widgets report their preferred, minimum and
 * maximum sizes. The factories return a new size each time, so callers may change it.
 */
public class LongSize
{
    long width;
    long height;

    public LongSize()
    {
        // starts at 0 x 0
    }

    public LongSize(long width, long height)
    {
        this.width = width;
        this.height = height;
    }

    public static LongSize create()
    {
        return new LongSize();
    }

    public static LongSize zero()
    {
        return new LongSize(0L, 0L);
    }

    public static LongSize empty()
    {
        return new LongSize(0L, 0L);
    }

    /** A size no layout limits: Long.MAX_VALUE both ways. */
    public static LongSize unlimited()
    {
        return new LongSize(Long.MAX_VALUE, Long.MAX_VALUE);
    }

    public static LongSize unbounded()
    {
        return unlimited();
    }

    public long getWidth()
    {
        return width;
    }

    public long getHeight()
    {
        return height;
    }

    public void setWidth(long width)
    {
        this.width = width;
    }

    public void setHeight(long height)
    {
        this.height = height;
    }

    @Override
    public String toString()
    {
        return "LongSize[width=" + width + ",height=" + height + "]";
    }
}
