package unnamed;

/**
 * Formats zero-based values as one-based numbers.
 */
public class OneBasedIndexFormatter implements ValueFormatter {

    public static OneBasedIndexFormatter getInstance() {
        return INSTANCE;
    }


    private OneBasedIndexFormatter() {}

    private static OneBasedIndexFormatter INSTANCE = new OneBasedIndexFormatter();


    @Override
    public String format(final double value) {
        return format(value, false, true);
    }


    @Override
    public String format(final double value, final boolean round, final boolean decimalPoint) {
        // round and decimalPoint are ignored. The cast truncates toward zero, so 2.7 becomes "3"
        // and -0.5 becomes "1".
        return String.valueOf((int)value + 1);
    }


    @Override
    public double parse(final String str, final double defaultValue) throws ValueParseException {
        // defaultValue is not used; "5" parses to 4.
        return ByteEncoder.parseInteger(str) - 1;
    }

}
