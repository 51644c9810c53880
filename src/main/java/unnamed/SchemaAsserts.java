package unnamed;

/**
 * Assertion helper of the knob-mapping schema actions: a failed check is logged and returns false.
 */
public final class SchemaAsserts {

    private SchemaAsserts() {
    }

    public static boolean check(boolean condition) {
        return DebugAssert.check(condition);
    }
}
