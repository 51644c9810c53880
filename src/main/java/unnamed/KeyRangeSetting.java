package unnamed;

/**
 * The settings of the note grid: the keys 0 to 127 that the rows of a note timeline map, as a
 * range setting (the rows are laid out over its range) and as the mapping of positions 0 to 1
 * along the rows to keys.
 */
public class KeyRangeSetting extends RangeParameter implements ValueMapping
{
    public KeyRangeSetting()
    {
        super("keys", 0, null, 60.0, 0, Double.valueOf(0.0), Double.valueOf(127.0));
    }

    @Override
    public boolean isEnabled()
    {
        return true;
    }

    /** The rows are laid out from the top down: their range starts at the highest key. */
    @Override
    public double getStart()
    {
        return getMaximum();
    }

    /** ... and ends at the lowest key. */
    @Override
    public double getEnd()
    {
        return getMinimum();
    }

    /** The key at a position of 0 to 1 along the rows. */
    @Override
    public double toValue(final double position)
    {
        return getMinimum() + position * (getMaximum() - getMinimum());
    }

    @Override
    public double fromValue(final double value)
    {
        return (value - getMinimum()) / (getMaximum() - getMinimum());
    }

    @Override
    public double clampValue(final double value)
    {
        return Math.max(getMinimum(), Math.min(getMaximum(), value));
    }

    /** The colour of a row: the context's theme colour. */
    @Override
    public Color3 createEvent(final MappingContext event, final boolean colorFromAnchor, final boolean allowRange)
    {
        return event.getPalette().getTheme().colorOf(event);
    }

    /** The rows have no gradient of their own: the context's colour, flat. */
    @Override
    public void applyEvent(final MappingContext event, final com.drarovan.graphics.ColorGradient gradient,
        final double noteTime, final boolean colorFromAnchor, final boolean allowRange)
    {
        final Color3 color = createEvent(event, colorFromAnchor, allowRange);
        gradient.addStop(0.0, color);
        gradient.addStop(1.0, color);
    }
}
