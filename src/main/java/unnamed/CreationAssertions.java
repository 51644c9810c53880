package unnamed;

/**
 * Assertion helper of the module factories, used inside assert statements: a created module must
 * describe itself; a failed check is logged and returns false.
 */
final class CreationAssertions {

    private CreationAssertions() {
    }

    public static boolean isValid(final String description) {
        return Assert.check(description != null && !description.isEmpty());
    }
}
