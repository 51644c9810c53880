package unnamed;

/**
 * Assertion helper of the entry visitors, used inside assert statements; a failed check is logged and returns false.
 */
public final class Assertions1 {

    private Assertions1() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
