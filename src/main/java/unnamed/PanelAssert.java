package unnamed;

/**
 * Assertion helper of the panels: it returns the condition, so it is used as assert
 * PanelAssert.check(condition).
 */
public final class PanelAssert {
    private PanelAssert() {
    }

    public static boolean check(final boolean condition) {
        return condition;
    }
}
