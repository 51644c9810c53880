package unnamed;

/**
 * Lays a viewport's content over the whole viewport width.
 */
public final class FillLayout {
    private static final FillLayout INSTANCE = new FillLayout();

    private FillLayout() {
    }

    public static FillLayout getInstance() {
        return INSTANCE;
    }

    /** The content's width in a viewport of the given width. */
    public long contentWidth(final long viewportWidth, final long naturalWidth) {
        return viewportWidth;
    }
}
