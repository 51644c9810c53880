/*
 * Checks that DelayTimeMapper resolves its offset through the timing context and clamps the result
 * to the context's minimum and maximum. Its bounded and end times are also capped by the context's
 * limit.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DelayTimeMapperTest
{
    /** Resolves an offset by adding a base time. */
    private static TimingContext context(long base, long min, long max, long limit)
    {
        return new TimingContext()
        {
            @Override
            public long resolve(long offset)
            {
                return base + offset;
            }

            @Override
            public long getMinimum()
            {
                return min;
            }

            @Override
            public long getMaximum()
            {
                return max;
            }

            @Override
            public long getLimit()
            {
                return limit;
            }
        };
    }

    @Test
    void resolvedOffsetIsClampedToTheContextRange()
    {
        // 100+30=130 lies inside 0..200; 100+300=400 falls to 200; 100-80=20 rises to the minimum
        // of 50.
        assertEquals(130, new DelayTimeMapper(30).computeTime(context(100, 0, 200, 1000)));
        assertEquals(200, new DelayTimeMapper(300).computeTime(context(100, 0, 200, 1000)));
        assertEquals(50, new DelayTimeMapper(-80).computeTime(context(100, 50, 200, 1000)));
    }

    @Test
    void boundedAndEndTimesAreAlsoCappedByTheLimit()
    {
        TimingContext ctx = context(0, 0, 100, 50);
        DelayTimeMapper mapper = new DelayTimeMapper(80);
        // 80 is within 0..100, so computeTime ignores the limit of 50; the other two cap it at 50,
        // and an offset of 20 stays 20.
        assertEquals(80, mapper.computeTime(ctx));
        assertEquals(50, mapper.computeBoundedTime(ctx));
        assertEquals(50, mapper.computeEndTime(ctx));
        assertEquals(20, new DelayTimeMapper(20).computeEndTime(ctx));
    }
}
