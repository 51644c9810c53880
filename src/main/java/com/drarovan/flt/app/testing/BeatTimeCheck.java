package com.drarovan.flt.app.testing;

import com.drarovan.base.testing.DoubleCheck;

/**
 * Checks on a time in beats. Equality allows a rounding error far below one sample; withTolerance
 * leads to a comparison within a given number of beats.
 */
public class BeatTimeCheck extends DoubleCheck {

    /** Beat times closer than this are equal. */
    private static final double BEAT_EPSILON = 1e-9;

    public BeatTimeCheck(DrarovanStudioTest test, double value) {
        super(test, value);
    }

    public BeatTimeCheck(DrarovanStudioTest test, double value, String message) {
        super(test, value, message);
    }

    @Override
    public BeatTimeCheck isEqualTo(double expected) {
        isApproximately(expected, BEAT_EPSILON);
        return this;
    }

    public BeatTimeCheck withTolerance() {
        return this;
    }

    /**
     * Passes when the time lies within tolerance beats of expected.
     */
    public BeatTimeCheck isWithin(double expected, double tolerance) {
        isApproximately(expected, Math.max(tolerance, BEAT_EPSILON));
        return this;
    }
}
