/*
 * Stores a rectangle in doubles as its corner and size, and tests points against it.
 */
package com.drarovan.base.geom;

/**
 * A rectangle: its corner and size.
 */
public class Region {
    private double x;
    private double y;
    private double width;
    private double height;

    public Region(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** A region of no size at the origin. */
    public static Region empty() {
        return new Region(0, 0, 0, 0);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public boolean contains(final double px, final double py) {
        // The test is half-open: the left and top edges are inside, but the right and bottom edges
        // are not. A zero-sized region, such as the one empty() returns, contains no point, and
        // for (0,0,10,10) the point (10, 5) lies outside.
        return px >= x && py >= y && px < x + width && py < y + height;
    }
}
