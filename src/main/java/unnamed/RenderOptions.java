package unnamed;

/**
 * Options for one pass that renders the events of an automation lane. The renderer reads them;
 * defaults() is the shared set that renders events as they are.
 */
public final class RenderOptions {

    private static final RenderOptions DEFAULTS = new RenderOptions();

    private RenderOptions() {
    }

    public static RenderOptions defaults() {
        return DEFAULTS;
    }
}
