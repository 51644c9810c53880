/*
 * Holds an immutable int rectangle whose right and bottom edges are derived as position plus size.
 * The intersects and union methods build on those derived edges, while equals and hashCode compare
 * all four stored fields.
 */
package com.drarovan.base.geom;

/**
 * Immutable rectangle of whole cells or pixels: left and top inclusive, right and bottom
 * exclusive.
 */
public final class IntRect
{
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public IntRect(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getLeft()
    {
        return x;
    }

    public int getTop()
    {
        return y;
    }

    public int getRight()
    {
        return x + width;
    }

    public int getBottom()
    {
        return y + height;
    }

    /** Whether the two share at least one cell. */
    public boolean intersects(IntRect other)
    {
        // The comparisons are strict, so rectangles that only touch do not intersect, such as x 0
        // width 5 and x 5 width 3.
        return x < other.getRight() && other.x < getRight() && y < other.getBottom() && other.y < getBottom();
    }

    /** The smallest rectangle holding both. */
    public IntRect union(IntRect other)
    {
        // Takes the smaller left and top and the larger right and bottom. For (0,0,2,2) and
        // (5,1,1,1) that gives (0,0,6,2).
        final int left = Math.min(x, other.x);
        final int top = Math.min(y, other.y);
        return new IntRect(left, top, Math.max(getRight(), other.getRight()) - left,
            Math.max(getBottom(), other.getBottom()) - top);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof IntRect)) {
            return false;
        }
        final IntRect r = (IntRect) obj;
        return x == r.x && y == r.y && width == r.width && height == r.height;
    }

    @Override
    public int hashCode()
    {
        // Mixes the four fields with the multiplier 31, so rectangles that are equal by field hash
        // alike.
        return ((x * 31 + y) * 31 + width) * 31 + height;
    }

    @Override
    public String toString()
    {
        return "IntRect[" + x + "," + y + " " + width + "x" + height + "]";
    }
}
