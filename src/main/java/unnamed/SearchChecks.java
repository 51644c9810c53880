package unnamed;

/**
 * Assertion helper of the search index, used inside assert statements; a failed check is logged and returns false.
 */
public final class SearchChecks {

    private SearchChecks() {
    }

    public static boolean verify(boolean condition) {
        return Assert.check(condition);
    }

    public static boolean checkSearchCore(boolean condition) {
        return Assert.check(condition);
    }
}
