package unnamed;

/**
 * A block of text that wraps its lines to the width it gets, for texts too long for one line.
 */
public class TextBlock extends TextLabel {

    public TextBlock(final String text) {
        super(text);
    }

    /** A text block always wraps. */
    @Override
    public boolean isWrapped() {
        return true;
    }
}
