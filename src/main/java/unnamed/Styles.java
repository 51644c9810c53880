package unnamed;

/**
 * A widget style that also sizes the widget: the default style takes its natural size and the
 * theme's background.
 */
public final class Styles implements SizePolicy {
    private static final Styles DEFAULT = new Styles(Sizing.COMPACT, false);
    private static final Styles DEFAULT_HOVER = new Styles(Sizing.COMPACT, true);

    private final SizePolicy sizing;
    private final boolean hover;

    private Styles(final SizePolicy sizing, final boolean hover) {
        this.sizing = sizing;
        this.hover = hover;
    }

    public static Styles defaultStyle() {
        return DEFAULT;
    }

    /** The default style as a widget shows it while the pointer is over it. */
    public static Styles defaultHover() {
        return DEFAULT_HOVER;
    }

    public boolean isHover() {
        return hover;
    }

    @Override
    public long size(final long available, final long preferred) {
        return sizing.size(available, preferred);
    }
}
