package unnamed;

/**
 * Assertion helper of the search result widgets: a failed check is logged and returns false.
 */
public final class Contracts {

    private Contracts() {
    }

    public static boolean check(boolean condition) {
        return DebugAssert.check(condition);
    }
}
