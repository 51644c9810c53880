package unnamed;

/**
 * Assertion helper: used as {@code assert Assertions4.check(condition)}, so it runs only with
 * assertions enabled.
 */
public final class Assertions4 {

    private Assertions4() {
    }

    public static boolean check(final boolean condition) {
        if (!condition)
            throw new AssertionError("Check failed");
        return true;
    }
}
