package unnamed;

/**
 * Checks used inside assert statements, written {@code assert Invariant.holds(x != null)}: each
 * hands its condition back, and a failed one is logged by {@link Assertions}.
 */
public final class Invariant {
    private Invariant() {
    }

    public static boolean holds(final boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean isTrue(final boolean condition) {
        return Assertions.check(condition);
    }

    public static boolean check(final boolean condition) {
        return Assertions.check(condition);
    }
}
