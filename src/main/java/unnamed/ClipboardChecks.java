package unnamed;

/**
 * Assertion helper of the clipboard items, used inside assert statements; a failed check is logged and returns false.
 */
public final class ClipboardChecks {

    private ClipboardChecks() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
