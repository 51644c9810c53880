/*
 * Stores fixed int coordinates for AbstractIntPoint and compares points by value.
 */
package com.drarovan.base.geom;

/**
 * A point with int coordinates.
 */
public class Point extends AbstractIntPoint {
    private final int x;
    private final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Point && ((Point) o).x == x && ((Point) o).y == y;
    }

    @Override
    public int hashCode() {
        // The point (1, 2) hashes to 33.
        return 31 * x + y;
    }
}
