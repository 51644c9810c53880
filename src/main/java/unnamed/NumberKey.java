package unnamed;

/**
 * The number keys, ZERO to NINE, that switch the mode of a touch tool.
 */
public enum NumberKey {

    ZERO,
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX,
    SEVEN,
    EIGHT,
    NINE;

    /** The key for a digit from 0 to 9. */
    public static NumberKey forDigit(final int digit) {
        return values()[digit];
    }

    public int getDigit() {
        return ordinal();
    }
}
