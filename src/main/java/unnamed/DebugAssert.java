package unnamed;

/**
 * Checks used inside assert statements; a failed check is logged, with its message when given,
 * and returns false.
 */
public final class DebugAssert {

    private DebugAssert() {
    }

    public static boolean isTrue(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean expect(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean check(boolean condition, String message) {
        if (!condition) {
            Assert.log.error(message, Assert.failure(message));
        }
        return condition;
    }
}
