package unnamed;

/**
 * Raised when a text does not hold a value of the asked form; the offset says where in the text
 * reading failed.
 */
public class ValueParseException extends Exception {
    private final int offset;

    public ValueParseException(int offset, String message) {
        super(message);
        this.offset = offset;
    }

    /** The position in the text at which reading failed. */
    public int getOffset() {
        return offset;
    }
}
