package unnamed;

/**
 * The default options that filters and renderers are handed when a caller has none of its own:
 * either everything is accepted, or nothing is.
 */
public final class Defaults implements LaneFilter {
    private static final Defaults ALL = new Defaults(true);
    private static final Defaults NONE = new Defaults(false);

    private final boolean acceptsAll;

    private Defaults(boolean acceptsAll) {
        this.acceptsAll = acceptsAll;
    }

    /** The filter that keeps every item (the default lane filter). */
    public static Defaults defaultFilter() {
        return ALL;
    }

    public static Defaults getLaneFilter() {
        return ALL;
    }

    public static Defaults getDefault() {
        return ALL;
    }

    @Override
    public boolean accepts(Object item) {
        return acceptsAll;
    }

    public static Defaults all() {
        return ALL;
    }

    public static Defaults none() {
        return NONE;
    }

    public static Defaults create() {
        return ALL;
    }

    public static Defaults get() {
        return ALL;
    }

    public static Defaults getDefaults() {
        return ALL;
    }

    public static Defaults standard() {
        return ALL;
    }

    public static Defaults current() {
        return ALL;
    }

    public static Defaults instance() {
        return ALL;
    }

    public static Defaults renderOptions() {
        return ALL;
    }
}
