package unnamed;

/**
 * Assertion helper of the cached blocks, used inside assert statements; a failed check is logged and returns false.
 */
public final class BlockAsserts {

    private BlockAsserts() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
