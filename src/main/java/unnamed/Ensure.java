package unnamed;

/**
 * Assertion helper of the choice properties, used inside assert statements; a failed check is logged and returns false.
 */
public final class Ensure {

    private Ensure() {
    }

    public static boolean ensure(boolean condition) {
        return Assert.check(condition);
    }
}
