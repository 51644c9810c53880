package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a label string into its space-separated tokens, the form ToggleValueSet prints itself in.
 */
final class TokenSplitter {

    private TokenSplitter() {
    }

    /** The non-empty tokens of s in order; "a  c" gives [a, c], null gives an empty list. */
    static List<String> split(final String s) {
        final List<String> tokens = new ArrayList<>();
        if (s != null) {
            for (final String token : s.trim().split("\\s+")) {
                if (!token.isEmpty())
                    tokens.add(token);
            }
        }
        return tokens;
    }
}
