package unnamed;

/**
 * Checks used inside assert statements of the library and plug-in code; a failed check is logged
 * with its stack, and the logger reports unexpected errors.
 */
public final class AssertionHelper {

    public static final Assert.Log LOG = Assertions.log;
    public static final Assert.Log LOGGER = LOG;
    public static final Assert.Log logger = LOG;

    private AssertionHelper() {
    }

    public static boolean check(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean holds(boolean condition) {
        return Assertions.check(condition);
    }

    /**
     * Logs the message as a failed check and answers false.
     */
    public static boolean fail(String message) {
        return Assertions.check(false, message);
    }
}
