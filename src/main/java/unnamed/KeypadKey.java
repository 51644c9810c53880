package unnamed;

/**
 * The digit keys of the keypad that pick touch actions, ZERO to NINE.
 */
public enum KeypadKey {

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
    public static KeypadKey forDigit(final int digit) {
        return values()[digit];
    }

    public int getDigit() {
        return ordinal();
    }
}
