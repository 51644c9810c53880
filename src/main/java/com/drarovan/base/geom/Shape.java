package com.drarovan.base.geom;

/**
 * Base of the rectangles in this package: a position and a size, read as doubles, with the long
 * accessors that the integral rectangles give.
 */
public abstract class Shape
{
    public abstract long getX();

    public abstract long getY();

    public abstract long getWidth();

    public abstract long getHeight();

    public abstract double getDoubleX();

    public abstract double getDoubleY();

    public abstract double getDoubleWidth();

    public abstract double getDoubleHeight();

    public abstract boolean isEmpty();

    public abstract boolean isValid();

    public abstract LongRectangle asLongRectangle();

    /**
     * Whether the interval from a to b, on the axis of the orientation, lies inside this shape.
     */
    public abstract boolean containsInterval(Orientation orientation, double a, double b);

    /**
     * Keeps only the part of this shape that lies inside the given one.
     */
    public abstract void clip(Shape shape);
}
