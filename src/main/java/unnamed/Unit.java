package unnamed;

/**
 * The unit a value is shown in, by the symbol written after the number.
 */
public enum Unit {
    /** A plain number. */
    NONE("");

    private final String symbol;

    Unit(final String symbol) {
        this.symbol = symbol;
    }

    /** The number with the unit's symbol after it. */
    public String format(final String number) {
        return symbol.isEmpty() ? number : number + " " + symbol;
    }

    /** The number part of a text that may end with the unit's symbol. */
    public String strip(final String text) {
        final String trimmed = text.trim();
        return !symbol.isEmpty() && trimmed.endsWith(symbol)
            ? trimmed.substring(0, trimmed.length() - symbol.length()).trim() : trimmed;
    }
}
