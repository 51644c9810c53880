/*
 * Represents a range built through create(), which sets start, end and envelope, runs afterCreate
 * and asserts validity. The of() factory converts a length into an end before doing the same.
 */
package unnamed;

public class RangeValue extends RangeBase
{

    public static RangeValue create(final double start, final double end, final AutomationEnvelope envelope)
    {
        final RangeValue range = new RangeValue();
        range.initialize(start, end, envelope);
        range.afterCreate();
        assert Asserts.check(range.isValid());
        return range;
    }

    /** A range starting at start with the length. */
    public static RangeValue of(final double start, final double length, final AutomationEnvelope envelope)
    {
        // For example, of(2.0, 3.0, envelope) yields the range 2.0 to 5.0.
        return create(start, start + length, envelope);
    }

    protected RangeValue()
    {
    }

    protected final void initialize(final double start, final double end, final AutomationEnvelope envelope)
    {
        setRange(start, end, envelope);
    }

    public void shift(final double amount)
    {
        // The amount may be negative, and value() follows the move because it adds delta to
        // position.
        setPosition(position + amount);
    }

    @Override
    public double value()
    {
        return position + delta;
    }
}
