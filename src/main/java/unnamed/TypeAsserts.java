package unnamed;

/**
 * Assertion helper of the resource types: a failed check is logged and returns false.
 */
public final class TypeAsserts {

    private TypeAsserts() {
    }

    public static boolean check(boolean condition) {
        return DebugAssert.check(condition);
    }
}
