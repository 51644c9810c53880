package unnamed;

import java.util.Collection;

/**
 * Small text helpers for labels and keyword lists.
 */
public final class TextUtils
{
    private TextUtils()
    {
    }

    /** The words joined with ", " in their order. */
    public static String join(final Collection<String> words)
    {
        return String.join(", ", words);
    }

    /** text with its first letter in upper case. */
    public static String capitalize(final String text)
    {
        if (text == null || text.isEmpty())
        {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
