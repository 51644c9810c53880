package unnamed;

/**
 * Assertion helper of the test protocol, used inside assert statements; a failed check is logged and returns false.
 */
public final class TestAssertions {

    private TestAssertions() {
    }

    public static boolean checkTestProtocol(boolean condition) {
        return Assert.check(condition);
    }
}
