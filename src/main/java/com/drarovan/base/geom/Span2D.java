package com.drarovan.base.geom;

/**
 * Immutable line segment from (x1, y1) to (x2, y2).
 */
public class Span2D
{
    private final double x1;
    private final double y1;
    private final double x2;
    private final double y2;

    public Span2D(double x1, double y1, double x2, double y2)
    {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public Span2D(DoublePoint start, DoublePoint end)
    {
        this(start.getX(), start.getY(), end.getX(), end.getY());
    }

    /**
     * The part of the segment inside the rectangle (Liang-Barsky), or null when none is.
     */
    public static Span2D clip(Span2D span, DoubleRectangle rect)
    {
        double dx = span.x2 - span.x1;
        double dy = span.y2 - span.y1;
        double[] p = {-dx, dx, -dy, dy};
        double[] q = {span.x1 - rect.getX(), rect.getMaxX() - span.x1, span.y1 - rect.getY(), rect.getMaxY() - span.y1};
        double t0 = 0;
        double t1 = 1;
        for (int i = 0; i < 4; i++)
        {
            if (p[i] == 0)
            {
                if (q[i] < 0)
                    return null;
            }
            else
            {
                double t = q[i] / p[i];
                if (p[i] < 0)
                    t0 = Math.max(t0, t);
                else
                    t1 = Math.min(t1, t);
            }
        }
        if (t0 > t1)
            return null;
        return new Span2D(span.x1 + t0 * dx, span.y1 + t0 * dy, span.x1 + t1 * dx, span.y1 + t1 * dy);
    }

    /**
     * The part of the segment inside the rectangle of whole units, or null when none is.
     */
    public static Span2D clip(Span2D span, LongRectangle rect)
    {
        return clip(span, rect.toDoubleRectangle());
    }

    /**
     * Same as clip: the part of the segment inside the rectangle, or null when they do not meet.
     */
    public static Span2D intersect(Span2D span, DoubleRectangle rect)
    {
        return clip(span, rect);
    }

    public double getX1()
    {
        return x1;
    }

    public double getY1()
    {
        return y1;
    }

    public double getX2()
    {
        return x2;
    }

    public double getY2()
    {
        return y2;
    }

    public DoublePoint getStart()
    {
        return new DoublePoint(x1, y1);
    }

    public DoublePoint getEnd()
    {
        return new DoublePoint(x2, y2);
    }

    /**
     * The corner of the segment's bounding box with the smaller coordinates.
     */
    public DoublePoint getOrigin()
    {
        return new DoublePoint(Math.min(x1, x2), Math.min(y1, y2));
    }

    /**
     * Width and height of the segment's bounding box, as x and y.
     */
    public DoublePoint getSize()
    {
        return new DoublePoint(Math.abs(x2 - x1), Math.abs(y2 - y1));
    }
}
