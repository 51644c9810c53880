package unnamed;

/**
 * Checks used inside assert statements that guard access to model objects. A failed check is
 * logged with its stack and returns false, so the enclosing assert fails.
 */
public final class AccessAsserts {

    private AccessAsserts() {
    }

    public static boolean holds(boolean condition) {
        if (!condition) {
            Assert.log.error("Access check failed", Assert.failure(null));
        }
        return condition;
    }
}
