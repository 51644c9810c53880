package com.drarovan.base.geom;

/**
 * The position of a pointer event; a point that drag gestures measure their travel from.
 */
public class Point2D extends DoublePoint
{
    public Point2D(double x, double y)
    {
        super(x, y);
    }
}
