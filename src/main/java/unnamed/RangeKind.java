package unnamed;

/**
 * The type descriptor of the track ranges; each range finds its view through the single
 * instance.
 */
public class RangeKind extends TextContext implements RangeKindBase, ZoneKind, KindContext
{
    public static final RangeKind instance = new RangeKind();

    private RangeKind()
    {
        super("track_range", 0);
    }

    /**
     * The range given, as the view of this type.
     */
    public Object wrap(final Object range)
    {
        return asInstance(range);
    }
}
