package unnamed;

/**
 * The layers a view is painted in.
 */
public final class ViewModes {

    /** The layer of ordinary content. */
    public static final int DEFAULT = 0;

    private ViewModes() {
    }
}
