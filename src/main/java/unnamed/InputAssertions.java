package unnamed;

/**
 * Assertion helper of the input choices, used inside assert statements; a failed check is logged and returns false.
 */
public final class InputAssertions {

    private InputAssertions() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean verify(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean ensure(boolean condition) {
        return Assert.check(condition);
    }
}
