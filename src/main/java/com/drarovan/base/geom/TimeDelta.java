package com.drarovan.base.geom;

/**
 * A span of time, from its start to its end.
 */
public class TimeDelta
{
    private final double start;
    private final double end;

    public TimeDelta(double start, double end)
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

    public double getLength()
    {
        return end - start;
    }
}
