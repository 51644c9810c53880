package unnamed;

/**
 * Checks used inside assert statements of the device and parameter code. A failed check is logged
 * with its stack and returns false, so the enclosing assert fails.
 */
public final class AssertSupport {

    private AssertSupport() {
    }

    public static boolean check(boolean condition) {
        if (!condition) {
            Assert.log.error("Assertion failed", Assert.failure(null));
        }
        return condition;
    }

    public static boolean holds(boolean condition) {
        return check(condition);
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        return check(condition);
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }
}
