/*
 * Tests membership in an integer set whose bounds, low bitmask and sorted array come from
 * IntSetBase. A value outside minValue..maxValue is rejected at once. A small value needs one bit
 * test, and a larger one needs a binary search.
 */
package unnamed;

import java.util.Arrays;

class HybridIntSet extends IntSetBase
{

    public HybridIntSet(IntSetContext context, int ranges[])
    {
        super(context, ranges);
    }

    // Values up to 60 are looked up in the bitmask, larger ones in the sorted array.
    @Override
    public boolean containsValue(int value)
    {
        if (value <= maxValue && value >= minValue)
        {
            if (value <= 60)
            {
                // Bit number value of lowBits marks the value: for 5, 1L << 5 is 32, so the test
                // reads bit 5.
                return (1L << value & lowBits) != 0L;
            }
            if (Arrays.binarySearch(sortedValues, value) >= 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first of the first rangeCount entries that is in the set. Unlike
     * containsValue, a value up to 60 whose bit is clear still falls through to the binary search.
     */
    @Override
    public boolean containsAny(int arr[], int rangeCount)
    {
        if (!assertionsDisabled && !SearchChecks.checkSearchCore(arr != null))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !SearchChecks.checkSearchCore(rangeCount >= 0))
        {
            throw new AssertionError();
        }
        if (!assertionsDisabled && !SearchChecks.checkSearchCore(rangeCount <= arr.length))
        {
            throw new AssertionError();
        }
        for (int i = 0; i < rangeCount; i++)
        {
            int a = arr[i];
            if (a <= maxValue && a >= minValue)
            {
                if (a <= 60 && (1L << a & lowBits) != 0L)
                {
                    return true;
                }
                if (Arrays.binarySearch(sortedValues, a) >= 0)
                {
                    return true;
                }
            }
        }

        return false;
    }

    static final boolean assertionsDisabled = !HybridIntSet.class.desiredAssertionStatus();

}
