package unnamed;

/**
 * The format of a labelled value: the value's number, read back from a typed number.
 */
public final class LabelFormat implements ValueFormatter {
    private static final LabelFormat INSTANCE = new LabelFormat();

    private LabelFormat() {
    }

    public static LabelFormat create() {
        return INSTANCE;
    }

    @Override
    public double parseValue(final String text, final double defaultValue) throws ValueParseException {
        final String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(trimmed);
        } catch (final NumberFormatException e) {
            throw new ValueParseException(0, "Cannot read a value from " + text);
        }
    }
}
