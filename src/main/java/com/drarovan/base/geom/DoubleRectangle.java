package com.drarovan.base.geom;

import unnamed.GeomChecks;

/**
 * Mutable axis-aligned rectangle with double coordinates. Edges follow LongRectangle: the left
 * and top edges are inside, the right and bottom edges are not.
 */
public class DoubleRectangle
{
    private double x;
    private double y;
    private double width;
    private double height;

    /**
     * Half-open test; a zero-sized rectangle contains no point.
     */
    public static boolean containsPoint(double xMin, double yMin, double width, double height, double px, double py)
    {
        assert GeomChecks.require (width >= 0);
        assert GeomChecks.require (height >= 0);

        if (width == 0 || height == 0)
            return false;

        return px >= xMin && px < xMin + width && py >= yMin && py < yMin + height;
    }

    /**
     * Rectangles that only share an edge do not intersect, and a zero-sized one intersects
     * nothing.
     */
    public static boolean intersects(double x1, double y1, double width1, double height1, double x2, double y2, double width2, double height2)
    {
        if (width1 <= 0 || height1 <= 0 || width2 <= 0 || height2 <= 0)
            return false;

        return x1 < x2 + width2 && x2 < x1 + width1 && y1 < y2 + height2 && y2 < y1 + height1;
    }

    /**
     * The rectangle at the origin, with the size's x as width and its y as height.
     */
    public static DoubleRectangle of(DoublePoint origin, DoublePoint size)
    {
        return new DoubleRectangle(origin.getX(), origin.getY(), size.getX(), size.getY());
    }

    public DoubleRectangle(double x, double y, double width, double height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * A range along x as a rectangle, such as a span of time: from start to end, with no height.
     */
    public DoubleRectangle(double start, double end)
    {
        this(start, 0.0, end - start, 0.0);
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    public void setWidth(double width)
    {
        this.width = width;
    }

    public void setY(double y)
    {
        this.y = y;
    }

    /** A new rectangle with the same position and size, to change without changing this one. */
    public DoubleRectangle copy()
    {
        return new DoubleRectangle(x, y, width, height);
    }

    public double getMinX()
    {
        return x;
    }

    public double getMinY()
    {
        return y;
    }

    public double getMaxX()
    {
        return x + width;
    }

    public double getMaxY()
    {
        return y + height;
    }

    public double getLeft()
    {
        return x;
    }

    public double getTop()
    {
        return y;
    }

    public double getRight()
    {
        return x + width;
    }

    public double getBottom()
    {
        return y + height;
    }

    public double getEndX()
    {
        return x + width;
    }

    public double getY1()
    {
        return y;
    }

    public double getY2()
    {
        return y + height;
    }

    public boolean isEmpty()
    {
        return width <= 0 || height <= 0;
    }

    public boolean contains(double px, double py)
    {
        return containsPoint(x, y, width, height, px, py);
    }

    public boolean contains(DoublePoint p)
    {
        return contains(p.getX(), p.getY());
    }

    /**
     * Whether this rectangle lies wholly inside the given one.
     */
    public boolean isInside(double x, double y, double width, double height)
    {
        return this.x >= x && this.y >= y && this.x + this.width <= x + width && this.y + this.height <= y + height;
    }

    public boolean intersects(DoubleRectangle r)
    {
        return intersects(x, y, width, height, r.x, r.y, r.width, r.height);
    }

    public boolean intersects(LongRectangle r)
    {
        return intersects(x, y, width, height, r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /**
     * Keeps only the overlap with r; without one, the width or height becomes 0.
     */
    public void intersect(DoubleRectangle r)
    {
        double newX = Math.max(x, r.x);
        width = Math.max(0, Math.min(x + width, r.x + r.width) - newX);
        x = newX;
        double newY = Math.max(y, r.y);
        height = Math.max(0, Math.min(y + height, r.y + r.height) - newY);
        y = newY;
    }

    /**
     * A new rectangle with the overlap of this one and r; this one is left unchanged.
     */
    public DoubleRectangle clip(DoubleRectangle r)
    {
        DoubleRectangle result = new DoubleRectangle(x, y, width, height);
        result.intersect(r);
        return result;
    }

    /**
     * Grows the rectangle by d on every side.
     */
    public void grow(double d)
    {
        x -= d;
        y -= d;
        width += 2 * d;
        height += 2 * d;
    }

    /**
     * Shrinks the rectangle by d on every side.
     */
    public void inset(double d)
    {
        grow(-d);
    }

    /**
     * Moves the left and right edges inwards by the margin.
     */
    public void setMargin(double margin)
    {
        x += margin;
        width -= 2 * margin;
    }

    /**
     * The smallest long rectangle that holds this one.
     */
    public LongRectangle toLongRectangle()
    {
        long minX = (long) Math.floor(x);
        long minY = (long) Math.floor(y);
        return new LongRectangle(minX, minY, (long) Math.ceil(x + width) - minX, (long) Math.ceil(y + height) - minY);
    }

    /** The smallest whole-pixel bounds that hold the rectangle (the same area as toLongRectangle). */
    public Bounds asLongRectangle()
    {
        final LongRectangle r = toLongRectangle();
        return new Bounds(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    /** The whole-pixel rectangle that encloses this one (see toLongRectangle). */
    public LongRectangle getBounds()
    {
        return toLongRectangle();
    }

    /**
     * The point in the middle of the rectangle.
     */
    public DoublePoint getCenter()
    {
        return new DoublePoint(x + width / 2, y + height / 2);
    }
}
