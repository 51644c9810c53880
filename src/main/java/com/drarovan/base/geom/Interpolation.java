package com.drarovan.base.geom;

import java.util.function.DoubleUnaryOperator;

/**
 * Ways to go from one value to another over time.
 */
public enum Interpolation
{
    /** At a steady rate. */
    LINEAR;

    /**
     * The value at each time: v0 up to t0, v1 from t1 on, and in between the way this
     * interpolation goes.
     */
    public DoubleUnaryOperator create(final double t0, final double v0, final double t1, final double v1)
    {
        return t -> {
            if (t <= t0 || t1 <= t0)
                return t <= t0 ? v0 : v1;
            if (t >= t1)
                return v1;
            return v0 + (v1 - v0) * (t - t0) / (t1 - t0);
        };
    }
}
