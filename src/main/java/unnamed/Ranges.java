package unnamed;

/**
 * Checks of the values that the command API sets: a value out of its range, or a missing value,
 * is refused with an IllegalArgumentException that names it.
 */
public final class Ranges {

    private Ranges() {
    }

    /** Refuses a value outside min to max, both included. */
    public static void check(String name, int value, int min, int max) {
        if (value < min || value > max) {
            throw new IllegalArgumentException(name + " must lie within " + min + " to " + max + ", not " + value);
        }
    }

    /** Refuses a missing value. */
    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
