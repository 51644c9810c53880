package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TimingCalculatorTest
{
    private static TimedItem item(long time, long start, long end)
    {
        return new TimedItem()
        {
            @Override
            public long getTime()
            {
                return time;
            }

            @Override
            public long getStartTime()
            {
                return start;
            }

            @Override
            public long getEndTime()
            {
                return end;
            }
        };
    }

    @Test
    void timeIsClampedIntoTheItemsSpan()
    {
        TimingCalculator calc = TimingCalculator.getInstance();
        assertEquals(15, calc.getTime(item(15, 10, 20)));
        assertEquals(10, calc.getTime(item(5, 10, 20)));
        assertEquals(20, calc.getTime(item(25, 10, 20)));
    }

    @Test
    void anEndBeforeTheStartIsRaisedToTheStart()
    {
        TimingCalculator calc = TimingCalculator.getInstance();
        assertEquals(10, calc.getEndTime(item(20, 10, 5)));
        assertEquals(10, calc.getTime(item(20, 10, 5)));
    }
}
