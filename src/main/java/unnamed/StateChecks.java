package unnamed;

/**
 * Checks used inside assert statements of widget and selection state. A failed check is logged
 * with its stack and returns false, so the enclosing assert fails.
 */
public final class StateChecks {

    private StateChecks() {
    }

    public static boolean check(boolean condition) {
        if (!condition) {
            Assert.log.error("Assertion failed", Assert.failure(null));
        }
        return condition;
    }

    public static boolean isValid(boolean condition) {
        return check(condition);
    }
}
