package unnamed;

/**
 * Checks used inside assert statements of the graphics, protocol and download code. Each hands its
 * condition back, so that callers write {@code assert Preconditions.check(x != null)}; a failed one
 * is logged with its stack first.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static boolean check(boolean condition) {
        return Checks.check(condition, "Precondition failed");
    }

    public static boolean holds(boolean condition) {
        return check(condition);
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }

    public static boolean checkState(boolean condition) {
        return Checks.check(condition, "Illegal state");
    }

    public static boolean checkArgument(boolean condition) {
        return Checks.check(condition, "Illegal argument");
    }

    public static boolean verifyArgument(boolean condition) {
        return checkArgument(condition);
    }
}
