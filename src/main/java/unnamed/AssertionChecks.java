package unnamed;

/**
 * Assertion helper of the settings and metadata types, used inside assert statements; a failed check is logged and returns false.
 */
public final class AssertionChecks {

    private AssertionChecks() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
