package unnamed;

/**
 * Makes the text blocks that show long or multi-line texts.
 */
public final class TextBlocks {

    private TextBlocks() {
    }

    /** A wrapping block showing the text. */
    public static TextBlock create(final String text) {
        return new TextBlock(text);
    }
}
