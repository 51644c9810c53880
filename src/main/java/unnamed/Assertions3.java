package unnamed;

/**
 * Assertion helpers. Every check hands its condition back, so that callers write
 * {@code assert Assertions3.check(x != null)}; a failed check is logged before the assert fires.
 * The loggers and reporters are shared by the code that reports errors outside an assert.
 */
public final class Assertions3 {

    public static final Logger LOG = Logger.forName("assertions");
    public static final Logger log = LOG;
    public static final Logger logger = LOG;
    public static final ErrorReporter LOGGER = ErrorReporter.INSTANCE;
    public static final ErrorReporter REPORTER = ErrorReporter.INSTANCE;
    public static final ErrorReporter reporter = ErrorReporter.INSTANCE;
    public static final ErrorReporter errorReporter = ErrorReporter.INSTANCE;
    public static final ErrorReporter Vw = ErrorReporter.INSTANCE;

    private Assertions3() {
    }

    /**
     * Called with the other modules a widget module depends on. The helpers hold no classes
     * of their own, so there is nothing to add to the registry.
     */
    public static void register(ModuleRegistry registry) {
        assert check(registry != null);
    }

    /** Logs a failed check and answers false. */
    private static boolean fail(String message) {
        Throwable where = Assert.failure(message);
        LOG.error(message != null ? "Assertion failed: " + message : "Assertion failed", where);
        return false;
    }

    public static boolean check(boolean condition) {
        return condition || fail(null);
    }

    public static boolean check(boolean condition, String message) {
        return condition || fail(message);
    }

    public static boolean checkWithMessage(boolean condition, String message) {
        return condition || fail(message);
    }

    public static boolean assertMessage(String message) {
        return fail(message);
    }

    public static boolean reportFailure(String message) {
        return fail(message);
    }

    public static boolean isTrue(boolean condition) {
        return check(condition);
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }

    public static boolean Fp(boolean condition) {
        return check(condition);
    }

    public static boolean require(boolean condition) {
        return check(condition);
    }

    public static boolean checkState(boolean condition) {
        return check(condition);
    }

    public static boolean expect(boolean condition) {
        return check(condition);
    }

    public static boolean ensure(boolean condition) {
        return check(condition);
    }

    public static boolean holds(boolean condition) {
        return check(condition);
    }

    public static boolean assertTrue(boolean condition) {
        return check(condition);
    }

    public static boolean checkTrue(boolean condition) {
        return check(condition);
    }

    public static boolean checkFlag(boolean condition) {
        return check(condition);
    }

    public static boolean checkArgument(boolean condition) {
        return condition || fail("illegal argument");
    }

    public static boolean verifyArgument(boolean condition) {
        return condition || fail("illegal argument");
    }

    public static boolean checkValid(boolean condition) {
        return check(condition);
    }

    public static boolean checkValue(boolean condition) {
        return check(condition);
    }

    public static boolean checkCondition(boolean condition) {
        return check(condition);
    }

    public static boolean checkType(boolean condition) {
        return condition || fail("unexpected type");
    }

    public static boolean precondition(boolean condition) {
        return condition || fail("precondition");
    }

    public static boolean postcondition(boolean condition) {
        return condition || fail("postcondition");
    }

    public static boolean checkTiming(boolean condition) {
        return condition || fail("timing");
    }

    public static boolean codeGenAssert(boolean condition) {
        return check(condition);
    }

    /** A weak check only warns: it never fails the assert it stands in. */
    public static boolean checkWeak(boolean condition) {
        if (!condition) {
            LOG.warn("Weak assertion failed");
        }
        return true;
    }

    /** Like {@link #checkWeak(boolean)}: a failure is a warning. */
    public static boolean checkOrWarn(boolean condition) {
        return checkWeak(condition);
    }

    public static boolean assertThread(boolean onThread) {
        return onThread || fail("called on the wrong thread");
    }

    public static boolean checkThread(boolean onThread) {
        return assertThread(onThread);
    }

    /**
     * Something that is checked as valid must at least be there; a boolean state is taken as
     * its value.
     */
    private static boolean present(Object value, String message) {
        boolean ok = value instanceof Boolean ? (Boolean) value : value != null;
        return ok || fail(message);
    }

    public static boolean isValid(Object value) {
        return present(value, "not valid");
    }

    public static boolean isValidRoot(Object root) {
        return present(root, "no valid root");
    }

    public static boolean isSealed(Object state) {
        return present(state, "not sealed");
    }

    public static boolean isInitialized(Object state) {
        return present(state, "not initialized");
    }

    public static boolean isReady(Object value) {
        return present(value, "not ready");
    }

    /** Checks that a value is present (not null); a missing value is logged before the assert fires. */
    public static boolean check(Object value) {
        return present(value, "missing value");
    }

    /** Checks that a value is there (or, for a boolean state, true), as isTrue does for a condition. */
    public static boolean isTrue(Object value) {
        return present(value, "not true");
    }
}
