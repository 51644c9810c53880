package unnamed;

/**
 * A setting that a view binds to and sets.
 */
public interface Setting extends Listenable {
    /** The number that the text of a setting's value stands for. */
    static double parseValue(final String text) throws ValueParseException {
        try {
            return Double.parseDouble(text.trim());
        } catch (final NumberFormatException e) {
            throw new ValueParseException(0, "Not a number: " + text);
        }
    }
}
