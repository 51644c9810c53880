package com.drarovan.base.geom;

/**
 * A position in the plane, read as doubles.
 */
public abstract class IntBounds
{
    public abstract double getX();

    public abstract double getY();
}
