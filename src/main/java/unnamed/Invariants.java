package unnamed;

/**
 * Checks used inside assert statements, written {@code assert Invariants.check(x != null)}: each
 * hands its condition back, and a failed one is logged with its stack by {@link Assertions}.
 */
public final class Invariants {

    public static final Assert.Log handler = Assertions.log;

    private Invariants() {
    }

    public static boolean check(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean check(boolean condition, String message) {
        return Assertions.check(condition, message);
    }

    public static boolean checkWithMessage(boolean condition, String message) {
        return Assertions.check(condition, message);
    }

    public static boolean checkFalse(boolean condition) {
        return Assertions.check(!condition, "Unexpected condition");
    }

    public static boolean checkBounds(boolean condition) {
        return Assertions.check(condition, "Out of bounds");
    }

    public static boolean checkIndex(boolean condition) {
        return Assertions.check(condition, "Index mismatch");
    }

    /** For checks that are slow to evaluate; only run while assertions are enabled. */
    public static boolean checkCostly(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean checkConsistency(boolean condition) {
        return Assertions.check(condition, "Inconsistent state");
    }

    public static boolean holds(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean isTrue(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean isValid(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean verify(boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean require(boolean condition) {
        return Assertions.check(condition, "Requirement not met");
    }
}
