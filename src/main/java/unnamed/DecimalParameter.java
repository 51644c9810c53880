package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A parameter holding a decimal value within a range.
 */
public abstract class DecimalParameter extends BaseHandle implements Context2, Web, MD2, AutomatableValue
{
    private final Range range = new Range(0.0, 1.0);
    private double value;

    protected DecimalParameter()
    {
    }

    /**
     * The range a decimal value lies in, both ends included.
     */
    public static final class Range
    {
        private final double min;
        private final double max;

        public Range(final double min, final double max)
        {
            this.min = min;
            this.max = max;
        }

        public double getMin()
        {
            return min;
        }

        public double getMax()
        {
            return max;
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

    public double getValue()
    {
        return value;
    }

    public void setValue(final double value)
    {
        this.value = value;
    }
}
