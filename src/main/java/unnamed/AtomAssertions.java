package unnamed;

/**
 * Assertion helper of the atoms, used inside assert statements; a failed check is logged and returns false.
 */
public final class AtomAssertions {

    private AtomAssertions() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
