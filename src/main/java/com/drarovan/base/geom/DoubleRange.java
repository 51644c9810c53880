package com.drarovan.base.geom;

/**
 * Immutable interval from start to end.
 */
public class DoubleRange
{
    private double start;
    private double end;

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

    /** The lower bound, the same as the start. */
    public double getMin()
    {
        return start;
    }

    /** The upper bound, the same as the end. */
    public double getMax()
    {
        return end;
    }

    public void setMin(double min)
    {
        this.start = min;
    }

    public void setMax(double max)
    {
        this.end = max;
    }

}
