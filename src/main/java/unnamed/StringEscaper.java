package unnamed;

/**
 * Converts between string literals as nitro source writes them (in double quotes, with backslash
 * escapes) and their text.
 */
final class StringEscaper {

    private StringEscaper() {
    }

    /** The literal for text: quoted, with backslash, quote and control characters escaped. */
    static String escape(final String text) {
        final StringBuilder b = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            switch (c) {
                case '\\': b.append("\\\\"); break;
                case '"': b.append("\\\""); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                case '\0': b.append("\\0"); break;
                default: b.append(c);
            }
        }
        return b.append('"').toString();
    }

    /**
     * The text of a literal: surrounding quotes are dropped and escapes replaced; an unknown escape
     * stands for the character after the backslash.
     */
    static String unescape(final String literal) {
        String s = literal;
        if (s.length() >= 2 && s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
            s = s.substring(1, s.length() - 1);
        }
        final StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case '0': c = '\0'; break;
                    default: break;
                }
            }
            b.append(c);
        }
        return b.toString();
    }
}
