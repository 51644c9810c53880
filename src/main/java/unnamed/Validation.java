package unnamed;

/**
 * Assertion helper of the sample references and device descriptors: a failed check is logged and returns false.
 */
public final class Validation {

    private Validation() {
    }

    public static boolean check(boolean condition) {
        return DebugAssert.check(condition);
    }

    /**
     * Checks that the value is there (a descriptor, a handle...).
     */
    public static boolean isValid(Object value) {
        return DebugAssert.check(value != null);
    }
}
