package unnamed;

/**
 * The look of the ruler above the arranger.
 */
public final class ArrangerRulerStyle implements RulerStyle
{
    private static final ArrangerRulerStyle INSTANCE = new ArrangerRulerStyle();

    private ArrangerRulerStyle()
    {
    }

    public static ArrangerRulerStyle get()
    {
        return INSTANCE;
    }
}
