package unnamed;

/**
 * The filter that the slot containers of a document view show their clips through: a value and how
 * it is matched, a condition that switches the filter on (off at first) and the range of values that
 * pass.
 */
public class SlotFilterContext
{
    private final SimpleValue condition = new SimpleValue(Boolean.FALSE);
    private final SimpleValue valueRange = new SimpleValue();
    private Object value;
    private int matchMode;

    private final FilterSource source = new FilterSource()
    {
        @Override
        public Object getValue()
        {
            return value;
        }

        @Override
        public int getMatchMode()
        {
            return matchMode;
        }

        @Override
        public MeterSource getCondition()
        {
            return condition;
        }

        @Override
        public MeterSource getValueRange()
        {
            return valueRange;
        }
    };

    /** The filter's input, as the slot containers build their filters from it. */
    public FilterSource getSource()
    {
        return source;
    }
}
