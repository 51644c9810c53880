package unnamed;

/**
 * The size of a widget's content: its preferred size.
 */
public final class ContentSize {
    private ContentSize() {
    }

    public static SizePolicy create() {
        return PreferredLength.create();
    }
}
