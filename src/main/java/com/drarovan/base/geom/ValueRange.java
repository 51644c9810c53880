package com.drarovan.base.geom;

/**
 * A range between two values, from its start to its end; lower and upper are the smaller and the
 * larger of the two.
 */
public class ValueRange
{
    private final double start;
    private final double end;

    public ValueRange(double start, double end)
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

    public double getLower()
    {
        return Math.min(start, end);
    }

    public double getUpper()
    {
        return Math.max(start, end);
    }

    /** The value as a fraction of the way from start to end (0 at the start, 1 at the end). */
    public double normalize(double value)
    {
        return end == start ? 0.0 : (value - start) / (end - start);
    }
}
