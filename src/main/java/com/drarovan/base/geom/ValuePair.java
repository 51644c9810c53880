package com.drarovan.base.geom;

/**
 * Two points that span a region, such as the corners of a selection rectangle.
 */
public class ValuePair
{
    private final DoublePoint first;
    private final DoublePoint second;

    public ValuePair(DoublePoint first, DoublePoint second)
    {
        this.first = first;
        this.second = second;
    }

    public DoublePoint getFirst()
    {
        return first;
    }

    public DoublePoint getSecond()
    {
        return second;
    }
}
