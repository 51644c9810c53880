package com.drarovan.base.geom;

/**
 * A rectangle given in float coordinates; inset shrinks it in place.
 */
public final class FloatRectangle extends DoubleRectangle {
    public FloatRectangle(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    /** Moves every edge inward by the amount. */
    public void inset(float amount) {
        inset((double) amount);
    }
}
