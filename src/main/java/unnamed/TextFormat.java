package unnamed;

/**
 * Text helpers for names shown to the user.
 */
public final class TextFormat {

    private TextFormat() {
    }

    /** The words in title case: each word starts with a capital, for example "open file" gives "Open File". */
    public static String toTitle(final String words) {
        final StringBuilder result = new StringBuilder(words.length());
        boolean startOfWord = true;
        for (int i = 0; i < words.length(); i++) {
            final char c = words.charAt(i);
            result.append(startOfWord ? Character.toUpperCase(c) : c);
            startOfWord = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
