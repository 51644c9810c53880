/*
 * Fluent comparisons on one int value for a TestNode: each method records a named check through
 * addNamedCheck and returns this, so calls chain as in check(count).isAtLeast(1).isLessThan(10).
 * With a reason the label is "reason (value)", otherwise the value alone. Overloads without a flag
 * record non-critical checks, and the must-prefixed ones pass true as the critical flag.
 */
package com.drarovan.base.testing;

import java.util.Collection;

import unnamed.IndexOutOfRangeMessage;

public class IntCheck extends TestCheckBase
{
    /**
     * Label example: reason "size" and value 3 give "size (3)".
     */
    public IntCheck(final TestNode test, final int value, final String reason)
    {
        super(test, reason + " (" + value + ")", false);
        mExpected = value;
    }

    public IntCheck(final TestNode test, final int value)
    {
        super(test, String.valueOf(value), true);
        mExpected = value;
    }

    public IntCheck isEqualTo(final int expected)
    {
        return isEqualTo(expected, false);
    }

    public IntCheck mustBeEqualTo(final int expected)
    {
        return isEqualTo(expected, true);
    }

    // __________________________________________________________________ SIMPLE CHECKS

    public IntCheck isEqualTo(final int expected, final boolean critical)
    {
        addNamedCheck(name + " == " + expected,
                mExpected == expected,
                String.valueOf(mExpected),
                String.valueOf(expected),
                critical);
        return this;
    }

    public IntCheck isAtMost(final int maximum, final boolean critical)
    {
        addNamedCheck(name + " <= " + maximum,
                mExpected <= maximum,
                String.valueOf(mExpected),
                String.valueOf(maximum),
                critical);
        return this;
    }

    public IntCheck isLessThan(final int maximum)
    {
        addNamedCheck(name + " < " + maximum,
                mExpected < maximum,
                String.valueOf(mExpected),
                String.valueOf(maximum),
                false);
        return this;
    }

    public IntCheck isGreaterThan(final int minimum)
    {
        return isGreaterThan(minimum, false);
    }

    public IntCheck isGreaterThan(final int minimum, final boolean critical)
    {
        addNamedCheck(name + " > " + minimum,
                mExpected > minimum,
                String.valueOf(mExpected),
                String.valueOf(minimum),
                critical);
        return this;
    }

    public IntCheck isAtLeast(final int minimum)
    {
        return isAtLeast(minimum, false);
    }

    public IntCheck mustBeAtLeast(final int minimum)
    {
        return isAtLeast(minimum, true);
    }

    public IntCheck isAtLeast(final int minimum, final boolean critical)
    {
        addNamedCheck(name + " >= " + minimum,
                mExpected >= minimum,
                String.valueOf(mExpected),
                String.valueOf(minimum),
                critical);
        return this;
    }

    public IntCheck isBetween(final int minimum, final int maximum)
    {
        return isBetween(minimum, maximum, false);
    }

    /**
     * Inclusive at both ends and recorded as two checks with the same critical flag, so 5 against
     * the range 1 to 4 records a pass for ">= 1" and a failure for "<= 4".
     */
    public IntCheck isBetween(final int minimum, final int maximum, final boolean critical)
    {
        isAtLeast(minimum, critical);
        isAtMost(maximum, critical);
        return this;
    }

    /**
     * Valid means 0 <= value < size: with 3 elements, indices 0 to 2 pass, while 3 or -1 record an
     * IndexOutOfRangeMessage carrying the value, the label and the size. Only a failure is
     * recorded; a valid index adds no message.
     */
    public IntCheck isValidIndexOf(final Collection collection)
    {
        getRoot().check(collection).isNull();
        final int count = collection.size();
        if (mExpected < 0 || mExpected >= count)
        {
            final IndexOutOfRangeMessage check = new IndexOutOfRangeMessage(mExpected, name, count);
            addCheck(check);
        }

        return this;
    }

    /**
     * Holds the value under test, despite the field name.
     */
    private final int mExpected;
}
