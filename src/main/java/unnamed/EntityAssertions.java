package unnamed;

/**
 * Assertion helper of the device file result entities: a failed check is logged and returns false.
 */
public final class EntityAssertions {

    private EntityAssertions() {
    }

    public static boolean check(boolean condition) {
        return DebugAssert.check(condition);
    }
}
