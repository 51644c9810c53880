package unnamed;

/**
 * The comparison operators of the library query conditions, with the symbol they are written as.
 */
public enum Operator {
    EQUALS("=");

    private final String symbol;

    Operator(final String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
