package unnamed;

/**
 * Makes the text references of text settings.
 */
public final class TextRefFactory {

    private TextRefFactory() {
    }

    /** A reference to a text that has none set yet: the empty text. */
    public static TextNode create() {
        return () -> "";
    }
}
