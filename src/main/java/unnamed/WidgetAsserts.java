package unnamed;

/**
 * Assertion helper of the widget types.
 */
public final class WidgetAsserts {

    private WidgetAsserts() {
    }

    public static boolean isCodeGenEnabled(boolean condition) {
        return DebugAssert.check(condition);
    }
}
