package unnamed;

/**
 * Checks used inside assert statements of the processor modules. A failed check is logged and
 * returns false, so the enclosing assert fails.
 */
public final class ProcessorAssertions {

    private ProcessorAssertions() {
    }

    public static boolean check(boolean condition) {
        return Diagnostics.check(condition);
    }
}
