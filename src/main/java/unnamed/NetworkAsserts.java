package unnamed;

/**
 * Assertion helper of the network peers, used inside assert statements; a failed check is logged and returns false.
 */
public final class NetworkAsserts {

    private NetworkAsserts() {
    }

    public static boolean check(boolean condition) {
        return Assert.check(condition);
    }
}
