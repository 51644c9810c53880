/*
 * Stores two double coordinates that the constructor sets and the getters read.
 */
package com.drarovan.base.geom;

/**
 * A pair of coordinates.
 */
public class Vector2 {
    private double x;
    private double y;

    public Vector2(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
