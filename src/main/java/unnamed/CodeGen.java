package unnamed;

/**
 * Assertion checks of code that keeps model state; a failed check is logged and reported to the
 * assert statement that made it.
 */
public final class CodeGen {

    private CodeGen() {
    }

    public static boolean runCodeGen(final boolean condition) {
        return AssertUtil.check(condition);
    }

    public static boolean isCodeGenEnabled(final boolean condition) {
        return AssertUtil.check(condition);
    }
}
