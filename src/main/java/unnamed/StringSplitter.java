package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a string at each occurrence of a literal separator.
 */
final class StringSplitter {

    private StringSplitter() {
    }

    /**
     * The parts of s between separators, each trimmed when trim is set; "a, b" split at "," with
     * trim gives [a, b]. An empty string gives one empty part.
     */
    static String[] split(final String s, final String separator, final boolean trim) {
        final List<String> parts = new ArrayList<>();
        int start = 0;
        int at;
        while ((at = s.indexOf(separator, start)) >= 0) {
            parts.add(trim ? s.substring(start, at).trim() : s.substring(start, at));
            start = at + separator.length();
        }
        parts.add(trim ? s.substring(start).trim() : s.substring(start));
        return parts.toArray(new String[0]);
    }
}
