package unnamed;

/**
 * Checks used inside assert statements, written {@code assert Assertions.check(x != null)}: each
 * hands its condition back, and a failed one is logged with its stack first.
 */
public final class Assertions {

    public static final Assert.Log log = Assert.log;
    public static final Assert.Log handler = log;
    public static final Assert.Log reporter = log;

    private Assertions() {
    }

    public static boolean check(boolean condition) {
        return check(condition, "Assertion failed");
    }

    public static boolean check(boolean condition, String message) {
        if (!condition) {
            log.error(message, Assert.failure(message));
        }
        return condition;
    }

    /**
     * As check(condition, message), with the message built only when the check fails.
     */
    public static boolean check(boolean condition, java.util.function.Supplier<String> message) {
        return condition || check(false, message.get());
    }

    public static boolean checkWithMessage(boolean condition, String message) {
        return check(condition, message);
    }

    /** As check(condition), for a validity test such as a widget's isValid(). */
    public static boolean checkValid(boolean condition) {
        return check(condition, "Invariant check failed");
    }

    public static boolean checkState(boolean condition) {
        return check(condition);
    }

    public static boolean expect(boolean condition) {
        return check(condition);
    }

    public static boolean isTrue(boolean condition) {
        return check(condition);
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }

    /**
     * Logs the message and answers true, so the enclosing assert only reports.
     */
    public static boolean report(String message) {
        log.error(message);
        return true;
    }
}
