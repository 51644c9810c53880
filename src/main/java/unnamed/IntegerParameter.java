package unnamed;

/**
 * A parameter holding an integer value within a range.
 */
public abstract class IntegerParameter extends ModulationTarget
{
    private final Range range = new Range(0, Integer.MAX_VALUE);

    protected IntegerParameter()
    {
    }

    /**
     * The range an integer value lies in, both ends included.
     */
    public static final class Range implements ValueSpan
    {
        private final int min;
        private final int max;

        public Range(final int min, final int max)
        {
            this.min = min;
            this.max = max;
        }

        public int getMin()
        {
            return min;
        }

        public int getMaxInt()
        {
            return max;
        }

        /** The width of the range, max - min. */
        public double getSize()
        {
            return (double) max - (double) min;
        }
    }

    /**
     * The id of the parameter: the name of the member it is held under.
     */
    public String getId()
    {
        return getNameRaw();
    }

    public Range getRange()
    {
        return range;
    }
}
