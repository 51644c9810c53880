package unnamed;

/**
 * Defaults handed to the clip renderers of a timeline for one pass, once for the content and once
 * for the underlay; defaults() is the shared set.
 */
public final class RenderDefaults {

    private static final RenderDefaults DEFAULTS = new RenderDefaults();

    private RenderDefaults() {
    }

    public static RenderDefaults defaults() {
        return DEFAULTS;
    }
}
