package unnamed;

/**
 * Assertion helper of the item lists, used inside assert statements; a failed check is logged and returns false.
 */
public final class AssertionUtil {

    private AssertionUtil() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean holds(boolean condition) {
        return Assert.check(condition);
    }
}
