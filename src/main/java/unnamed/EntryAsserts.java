package unnamed;

/**
 * Checks used inside assert statements of the library entries.
 */
public final class EntryAsserts {

    private EntryAsserts() {
    }

    public static boolean check(boolean condition) {
        return Assertions.check(condition);
    }
}
