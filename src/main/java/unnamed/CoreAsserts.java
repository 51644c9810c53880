package unnamed;

/**
 * Assertion helper of the core value types, used inside assert statements; a failed check is logged and returns false.
 */
public final class CoreAsserts {

    private CoreAsserts() {
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        return Assert.check(condition);
    }
}
