package com.drarovan.base.geom;

/**
 * Base of ranges: two ranges of the same class are equal when their bounds are.
 */
public abstract class AbstractRange
{
    protected abstract boolean sameBounds (AbstractRange other);

    @Override
    public boolean equals (Object other)
    {
        return other != null && other.getClass () == getClass () && sameBounds ((AbstractRange) other);
    }

    @Override
    public int hashCode ()
    {
        return getClass ().hashCode ();
    }
}
