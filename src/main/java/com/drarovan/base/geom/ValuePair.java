package com.drarovan.base.geom;

/**
 * A segment handed on as a region: the pair of its bounding box's origin (getFirst) and size
 * (getSecond), while hit tests still follow the segment itself.
 */
public class ValuePair extends Span2D
{
    public ValuePair(DoublePoint start, DoublePoint end)
    {
        super(start, end);
    }

    /** The origin of the segment's bounding box. */
    public DoublePoint getFirst()
    {
        return getOrigin();
    }

    /** The size of the segment's bounding box. */
    public DoublePoint getSecond()
    {
        return getSize();
    }
}
