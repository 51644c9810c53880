package unnamed;

/**
 * Assertion helper of the controller slots, used inside assert statements; a failed check is logged and returns false.
 */
public final class ControllerAssertions {

    private ControllerAssertions() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
