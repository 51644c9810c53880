package unnamed;

/**
 * Fixed length amount, as its callers use it.
 */
public class FixedLengthAmount {

    public FixedLengthAmount() {
    }

    public static FixedLengthAmount values() {
        return new FixedLengthAmount();
    }
}
