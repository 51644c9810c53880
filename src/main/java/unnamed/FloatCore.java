package unnamed;

/**
 * Checks used inside assert statements of the device, parameter and generated model code. A failed
 * check is logged with its stack and returns false, so the enclosing assert fails.
 */
public final class FloatCore {

    private FloatCore() {
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        if (!condition) {
            Assert.log.error("Assertion failed", new AssertionError());
        }
        return condition;
    }

    public static boolean check(boolean condition) {
        return isCodeGenEnabled(condition);
    }

    public static boolean checkLocalization(boolean condition) {
        return isCodeGenEnabled(condition);
    }

    public static boolean require(boolean condition) {
        return isCodeGenEnabled(condition);
    }

    public static boolean assertCodeGen(boolean condition) {
        return isCodeGenEnabled(condition);
    }

    /** Checks that a node built by a factory is there to register. */
    public static boolean register(Object node) {
        return isCodeGenEnabled(node != null);
    }
}
