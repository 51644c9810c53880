/*
 * Holds a mutable int rectangle. Its point and overlap tests use the static LongRectangle checks,
 * while clip narrows the rectangle in place.
 */
package com.drarovan.base.geom;

/**
 * Mutable rectangle with int coordinates.
 */
public class IntRectangle
{
    private int x;
    private int y;
    private int width;
    private int height;

    public IntRectangle(int x, int y, int width, int height)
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

    /**
     * Half-open test, as in LongRectangle: the right and bottom edges are outside.
     */
    public boolean contains(int px, int py)
    {
        // Passes the fields and the point straight through, so the edge rules are those of
        // LongRectangle.containsPoint.
        return LongRectangle.containsPoint(x, y, width, height, px, py);
    }

    public boolean intersects(int x, int y, int width, int height)
    {
        return LongRectangle.intersects(this.x, this.y, this.width, this.height, x, y, width, height);
    }

    /**
     * Keeps only the overlap; without one, the width or height becomes 0.
     */
    public void clip(int x, int y, int width, int height)
    {
        // The new left is computed before x changes, because the width still needs the old right
        // edge. The y steps follow the same order.
        int newX = Math.max(this.x, x);
        // Clipping x 0 width 10 by x 4 width 10 gives x 4 width 6. Clipping it by x 20 gives width
        // 0 at x 20.
        this.width = Math.max(0, Math.min(this.x + this.width, x + width) - newX);
        this.x = newX;
        int newY = Math.max(this.y, y);
        this.height = Math.max(0, Math.min(this.y + this.height, y + height) - newY);
        this.y = newY;
    }

    @Override
    public String toString()
    {
        return "IntRectangle[x=" + x + ",y=" + y + ",width=" + width + ",height=" + height + "]";
    }
}
