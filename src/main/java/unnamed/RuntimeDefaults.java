package unnamed;

/**
 * Defaults of the test runner that can be set when the program starts, as system properties.
 */
public final class RuntimeDefaults {

    private RuntimeDefaults() {
    }

    /** Whether a test run stops at the first failure: the system property "tests.stopOnFail". */
    public static boolean stopOnFailDefault() {
        return Boolean.getBoolean("tests.stopOnFail");
    }
}
