package unnamed;

/**
 * Assertion helpers of the views; a failed check is logged like every other assertion.
 */
public final class ViewAssert {

    private ViewAssert() {
    }

    public static boolean check(boolean condition) {
        return Assertions3.check(condition);
    }

    public static boolean isTrue(boolean condition) {
        return Assertions3.isTrue(condition);
    }
}
