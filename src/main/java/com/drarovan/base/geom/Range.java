package com.drarovan.base.geom;

/**
 * A closed range of values from min to max.
 */
public class Range
{
    private final double min;
    private final double max;

    public Range(double min, double max)
    {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
    }

    public double getMin()
    {
        return min;
    }

    public double getMax()
    {
        return max;
    }
}
