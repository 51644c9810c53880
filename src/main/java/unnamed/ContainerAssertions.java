package unnamed;

/**
 * Checks used inside assert statements of the container devices. A failed check is logged and
 * returns false, so the enclosing assert fails.
 */
public final class ContainerAssertions {

    private ContainerAssertions() {
    }

    public static boolean check(boolean condition) {
        return Diagnostics.check(condition);
    }
}
