package unnamed;

/**
 * Checks used inside assert statements of the slot row, folder and time axis code. A failed check is logged and
 * returns false, so the enclosing assert fails.
 */
public final class AssertHelper {

    private AssertHelper() {
    }

    public static boolean check(boolean condition) {
        return Diagnostics.check(condition);
    }
}
