package unnamed;

/**
 * The checks that the editor panels assert.
 */
public final class EditorChecks {
    private EditorChecks() {
    }

    /** Reports a failed check to the widgets' assertion module and returns the condition. */
    public static boolean verify(boolean condition) {
        return Assertions2.check(condition);
    }
}
