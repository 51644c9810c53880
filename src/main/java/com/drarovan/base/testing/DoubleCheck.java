/*
 * Fluent comparisons on one double for a TestNode: each method records a named, non-critical check
 * through addNamedCheck and returns this, so calls chain as in
 * check(ratio).isAtLeast(0).isAtMost(1). With a reason the check is labelled "reason (value)", for
 * example "speed (2.5)"; without one it is labelled with the value alone. A NaN value fails every
 * comparison here, since any comparison with NaN is false.
 */
package com.drarovan.base.testing;

public class DoubleCheck extends TestCheckBase
{
    public DoubleCheck(final TestNode test, final double value, final String reason)
    {
        super(test, reason + " (" + value + ")", false);
        mExpected = value;
    }

    public DoubleCheck(final TestNode test, final double value)
    {
        super(test, String.valueOf(value), true);
        mExpected = value;
    }

    public DoubleCheck isEqualTo(final double expected)
    {
        addNamedCheck(name + " == " + expected,
                mExpected == expected,
                String.valueOf(mExpected),
                String.valueOf(expected),
                false);
        return this;
    }

    public DoubleCheck isAtMost(final double maximum)
    {
        addNamedCheck(name + " <= " + maximum,
                mExpected <= maximum,
                String.valueOf(mExpected),
                String.valueOf(maximum),
                false);
        return this;
    }

    public DoubleCheck isGreaterThan(final double minimum)
    {
        addNamedCheck(name + " > " + minimum,
                mExpected > minimum,
                String.valueOf(mExpected),
                String.valueOf(minimum),
                false);
        return this;
    }

    public DoubleCheck isAtLeast(final double minimum)
    {
        addNamedCheck(name + " >= " + minimum,
                mExpected >= minimum,
                String.valueOf(mExpected),
                String.valueOf(minimum),
                false);
        return this;
    }

    /**
     * Inclusive at both ends and recorded as two separate checks, so a value outside the range
     * records one pass and one failure.
     */
    public DoubleCheck isBetween(final double minimum, final double maximum)
    {
        isAtLeast(minimum);
        isAtMost(maximum);
        return this;
    }

    /**
     * An epsilon of 0 falls back to exact equality; otherwise the check passes when the absolute
     * difference is at most epsilon, e.g. 3.14159 against 3.14 with epsilon 0.01 gives a delta of
     * 0.00159 and passes.
     */
    public DoubleCheck isApproximately(final double expected, final double epsilon)
    {
        if (epsilon == 0)
            return isEqualTo(expected);

        final double delta = Math.abs(expected - this.mExpected);
        addNamedCheck(name + " ~= " + expected,
                delta <= epsilon,
                String.valueOf(this.mExpected),
                String.valueOf(expected),
                false);
        return this;
    }

    /**
     * The epsilon is 10 to the power of minus digits: 2 digits give 0.01 and 0 digits give 1.0.
     */
    public DoubleCheck isApproximatelyToDigits(final double expected, final int digits)
    {
        return isApproximately(expected, 1. / Math.pow(10., digits));
    }

    /**
     * Holds the value under test, despite the field name.
     */
    protected final double mExpected;
}
