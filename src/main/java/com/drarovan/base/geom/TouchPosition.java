package com.drarovan.base.geom;

/**
 * Where a touch pointer was last seen, in screen pixels.
 */
public final class TouchPosition {
    private final int x;
    private final int y;

    public TouchPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
