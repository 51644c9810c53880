package com.drarovan.base.geom;

/**
 * The part of a content that a view shows: from its start, for its length.
 */
public class Extent
{
    private final double start;
    private final double length;

    public Extent(double start, double length)
    {
        this.start = start;
        this.length = length;
    }

    public double getStart()
    {
        return start;
    }

    public double getLength()
    {
        return length;
    }

    public double getEnd()
    {
        return start + length;
    }
}
