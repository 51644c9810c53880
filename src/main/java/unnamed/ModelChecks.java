package unnamed;

/**
 * Checks used inside assert statements of the bound devices and model values. A failed check is
 * logged with its stack and returns false, so the enclosing assert fails.
 */
public final class ModelChecks {

    private ModelChecks() {
    }

    public static boolean codeGenEnabled(boolean condition) {
        if (!condition) {
            Assert.log.error("Assertion failed", Assert.failure(null));
        }
        return condition;
    }

    public static boolean verify(boolean condition) {
        return codeGenEnabled(condition);
    }
}
