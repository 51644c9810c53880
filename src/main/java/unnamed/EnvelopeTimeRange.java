package unnamed;

/**
 * A time range of an envelope, from a start to an end time: the range value that an envelope's
 * createTimeRange hands out as its TimeRangeModel.
 */
public class EnvelopeTimeRange extends RangeValue implements TimeRangeModel
{

    public static EnvelopeTimeRange create(final double start, final double end, final AutomationEnvelope envelope)
    {
        final EnvelopeTimeRange range = new EnvelopeTimeRange();
        range.initialize(start, end, envelope);
        range.afterCreate();
        assert Asserts.check(range.isValid());
        return range;
    }

    protected EnvelopeTimeRange()
    {
    }
}
