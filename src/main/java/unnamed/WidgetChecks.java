package unnamed;

/**
 * Checks on built widgets, for assertions: each holds for a root that was built.
 */
public final class WidgetChecks {

    private WidgetChecks() {
    }

    public static boolean checkNotNull(Object root) {
        return root != null;
    }

    /** A valid root is a component that has not been disposed. */
    public static boolean isValid(Object root) {
        return root instanceof Component && !((Component) root).isDisposed();
    }

    public static boolean checkState(Object root) {
        return isValid(root);
    }
}
