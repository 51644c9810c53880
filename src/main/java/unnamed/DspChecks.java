package unnamed;

/**
 * Assertion helper of the DSP atoms: a failed check is logged and returns false.
 */
public final class DspChecks {

    private DspChecks() {
    }

    public static boolean isTrue(boolean condition) {
        return DebugAssert.check(condition);
    }
}
