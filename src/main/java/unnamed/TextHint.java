package unnamed;

/**
 * Sizes a panel by a text it shows (its name): the panel takes the size its content needs for
 * the text, no more than there is.
 */
public class TextHint implements SizePolicy {
    private final String text;

    public TextHint(final String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public long size(final long available, final long preferred) {
        return Math.min(available, preferred);
    }
}
