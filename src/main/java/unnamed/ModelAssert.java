package unnamed;

/**
 * Checks used inside assert statements of the model objects. A failed check is logged with its
 * stack and returns false, so the enclosing assert fails.
 */
public final class ModelAssert {

    private ModelAssert() {
    }

    public static boolean check(boolean condition) {
        if (!condition) {
            Assert.log.error("Assertion failed", Assert.failure(null));
        }
        return condition;
    }

    public static boolean isTrue(boolean condition) {
        return check(condition);
    }
}
