package com.drarovan.base.geom;

/**
 * Immutable interval from start to end.
 */
public class DoubleRange
{
    private final double start;
    private final double end;

    public DoubleRange(double start, double end)
    {
        this.start = start;
        this.end = end;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

}
