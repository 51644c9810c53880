package unnamed;

/**
 * Checks about threads used inside assert statements, written
 * {@code assert ThreadChecks.check(isEventDispatchThread())}: each hands its condition back, and
 * a failed one is logged by {@link Assertions}.
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static boolean check(final boolean condition) {
        return Assertions.check(condition, "Called on the wrong thread: " + Thread.currentThread().getName());
    }
}
