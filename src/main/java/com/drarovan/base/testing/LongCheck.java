/*
 * Fluent comparisons on one long value for a TestNode: each method records a named, non-critical
 * check through addNamedCheck and returns this. Labels follow the same rule as the int and double
 * checks: "reason (value)" when a reason is given, otherwise the value alone.
 */
package com.drarovan.base.testing;

public class LongCheck extends TestCheckBase
{
    public LongCheck(final TestNode test, final long value, final String reason)
    {
        super(test, reason + " (" + value + ")", false);
        mExpected = value;
    }

    public LongCheck(final TestNode test, final long value)
    {
        super(test, String.valueOf(value), true);
        mExpected = value;
    }

    public LongCheck isEqualTo(final long expected)
    {
        addNamedCheck(name + " == " + expected,
                mExpected == expected,
                String.valueOf(mExpected),
                String.valueOf(expected),
                false);
        return this;
    }

    public LongCheck isGreaterThan(final long minimum)
    {
        addNamedCheck(name + " > " + minimum,
                mExpected > minimum,
                String.valueOf(mExpected),
                String.valueOf(minimum),
                false);
        return this;
    }

    /**
     * Holds the value under test, despite the field name.
     */
    private final long mExpected;
}
