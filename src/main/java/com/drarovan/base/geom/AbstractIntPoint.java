/*
 * Leaves the int coordinates to subclasses and prints any point as text.
 */
package com.drarovan.base.geom;

/**
 * A point with int coordinates.
 */
public abstract class AbstractIntPoint {
    public abstract int getX();

    public abstract int getY();

    @Override
    public String toString() {
        // For x 3 and y 4 this prints (3, 4).
        return "(" + getX() + ", " + getY() + ")";
    }
}
