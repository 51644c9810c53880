package unnamed;

/**
 * Assertion helper of the model descriptors: a failed check is logged and returns false.
 */
public final class ModelAssertions {

    private ModelAssertions() {
    }

    public static boolean check(boolean condition) {
        return DebugAssert.check(condition);
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        return DebugAssert.check(condition);
    }
}
