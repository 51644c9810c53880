/*
 * Immutable closed range of ints whose bounds are sorted on construction, so either argument order
 * gives the same range.
 */
package com.drarovan.base.geom;

public class IntRange extends AbstractRange
{
    private final int min;
    private final int max;

    public IntRange (int a, int b)
    {
        // When a equals b, both bounds take that value and the range holds a single int.
        if (a < b)
        {
            min = a;
            max = b;
        }
        else
        {
            min = b;
            max = a;
        }
    }
    
    public int getMin () {
        return min;
    }

    public int getMax () {
        return max;
    }

    @Override
    protected boolean sameBounds (AbstractRange other)
    {
        IntRange otherRange = ((IntRange)other);
        return min == otherRange.min && max == otherRange.max;
    }
    
    public boolean contains (int value)
    {
        return (value >= min && value <= max);
    }
    
    @Override
    public int hashCode ()
    {
        // Equal bounds give equal hashes; [0,3] and [1,2] both give 3.
        return min + max;
    }
}
