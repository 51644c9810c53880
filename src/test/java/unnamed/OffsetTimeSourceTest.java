/*
 * Checks that OffsetTimeSource converts its offset through the time context and then keeps the
 * result within the source's min and max.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OffsetTimeSourceTest
{
    /** Converts by doubling, so a clamp in the wrong units shows. */
    private static final TimeContext DOUBLING = new TimeContext()
    {
        @Override
        public long convert(long time)
        {
            return time * 2;
        }

        @Override
        public long toPosition(long time)
        {
            return time;
        }

        @Override
        public OwnerReference getContext()
        {
            return null;
        }
    };

    /**
     * A source whose bounds ignore the context and stay fixed at min and max.
     */
    private static TimeSource range(long min, long max)
    {
        return new TimeSource()
        {
            @Override
            public long getMin(TimeContext context)
            {
                return min;
            }

            @Override
            public long getMax(TimeContext context)
            {
                return max;
            }
        };
    }

    @Test
    void convertedOffsetIsKeptInTheSourceRange()
    {
        // 30 doubles to 60, which lies inside 0 to 100. In the range 0 to 50 it is cut to 50, and
        // in 80 to 100 it is raised to 80, so the clamp acts on the converted value.
        assertEquals(60, new OffsetTimeSource(30, range(0, 100)).getValue(DOUBLING));
        assertEquals(50, new OffsetTimeSource(30, range(0, 50)).getValue(DOUBLING));
        assertEquals(80, new OffsetTimeSource(30, range(80, 100)).getValue(DOUBLING));
    }
}
