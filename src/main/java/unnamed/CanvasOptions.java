package unnamed;

/**
 * How a canvas panel draws: whether it clips its content to its bounds.
 */
public final class CanvasOptions {
    private static final CanvasOptions DEFAULTS = new CanvasOptions(true);

    private final boolean clip;

    private CanvasOptions(final boolean clip) {
        this.clip = clip;
    }

    public static CanvasOptions defaults() {
        return DEFAULTS;
    }

    public boolean isClip() {
        return clip;
    }
}
