package unnamed;

/**
 * The layers a view is painted in.
 */
public final class ViewModes {

    /** The layer of ordinary content. */
    public static final ViewMode DEFAULT = ViewMode.DEFAULT;

    private ViewModes() {
    }
}
