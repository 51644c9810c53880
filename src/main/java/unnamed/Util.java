package unnamed;

/**
 * Assertion helper of the list synchronizers, used inside assert statements; a failed check is logged and returns false.
 */
public final class Util {

    private Util() {
    }

    public static boolean requireThird(boolean condition) {
        return Assert.check(condition);
    }
}
