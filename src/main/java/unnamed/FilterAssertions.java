package unnamed;

/**
 * Assertion helper of the file filters, used inside assert statements; a failed check is logged and returns false.
 */
public final class FilterAssertions {

    private FilterAssertions() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
