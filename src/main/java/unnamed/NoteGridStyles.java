package unnamed;

/**
 * The view styles of note grids.
 */
public final class NoteGridStyles {

    private NoteGridStyles() {
    }

    /** The style note grids are drawn in unless a theme gives another. */
    public static ViewStyle get() {
        return ViewStyle.DEFAULT;
    }
}
