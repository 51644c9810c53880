package com.drarovan.base.geom;

/**
 * Point with long coordinates, also readable as doubles.
 */
public abstract class AbstractLongPoint
{
    public abstract long getPointX();

    public abstract long getPointY();

    public abstract double getDoubleX();

    public abstract double getDoubleY();
}
