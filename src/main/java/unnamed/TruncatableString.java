package unnamed;

/**
 * A text that can be shortened to fit a display of a given width. Shortening first drops spaces,
 * then lower-case vowels from the end backwards, and cuts the rest only if that is not enough.
 */
public final class TruncatableString {
    public static final TruncatableString EMPTY = new TruncatableString("");

    private final String text;

    public TruncatableString(final String text) {
        this.text = text != null ? text : "";
    }

    /** The text in at most maxChars characters; 0 or less gives it whole. */
    public String getLimited(final int maxChars) {
        if (maxChars <= 0 || text.length() <= maxChars) {
            return text;
        }
        final StringBuilder shortened = new StringBuilder(text.replace(" ", ""));
        for (int i = shortened.length() - 1; i > 0 && shortened.length() > maxChars; i--) {
            if ("aeiou".indexOf(shortened.charAt(i)) >= 0) {
                shortened.deleteCharAt(i);
            }
        }
        return shortened.length() > maxChars ? shortened.substring(0, maxChars) : shortened.toString();
    }

    @Override
    public String toString() {
        return text;
    }
}
