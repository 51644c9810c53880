package unnamed;

/**
 * Checks for use in assert statements: each returns its condition, so a failed check fails the
 * assertion, and code-generation checks are the same test under another name.
 */
public final class Verify {
    private Verify() {
    }

    public static boolean check(boolean condition) {
        return condition;
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        return condition;
    }
}
