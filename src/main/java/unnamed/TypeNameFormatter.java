package unnamed;

/**
 * Writes the raw type name of an annotation back as source: as a string literal.
 */
final class TypeNameFormatter {

    private TypeNameFormatter() {
    }

    static String format(final String typeName) {
        return StringEscaper.escape(typeName);
    }
}
