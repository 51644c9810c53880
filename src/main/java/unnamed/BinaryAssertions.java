package unnamed;

/**
 * Checks used inside assert statements of the binary protocol code; a failed check is logged with
 * its stack and returns false.
 */
public final class BinaryAssertions {

    private BinaryAssertions() {
    }

    public static boolean isTrue(boolean condition) {
        return Checks.check(condition, "Protocol assertion failed");
    }

    public static boolean holds(boolean condition) {
        return isTrue(condition);
    }
}
