package unnamed;

/**
 * The input filter of a text field that takes at most a given number of characters.
 */
public class MaxLengthFilter {
    private final int maxLength;

    public MaxLengthFilter(final int maxLength) {
        this.maxLength = maxLength;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /** The text as the field takes it: cut to the maximum length. */
    public String filter(final String text) {
        if (text == null || text.length() <= maxLength)
            return text;
        return text.substring(0, maxLength);
    }
}
