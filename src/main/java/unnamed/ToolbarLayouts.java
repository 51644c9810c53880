package unnamed;

/**
 * How a toolbar lays out its items: in a row, with a gap between them.
 */
public final class ToolbarLayouts {
    private static final ToolbarLayouts DEFAULTS = new ToolbarLayouts(0L);

    private final long gap;

    private ToolbarLayouts(final long gap) {
        this.gap = gap;
    }

    public static ToolbarLayouts defaults() {
        return DEFAULTS;
    }

    public long getGap() {
        return gap;
    }
}
