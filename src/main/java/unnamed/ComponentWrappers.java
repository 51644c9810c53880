package unnamed;

/**
 * Wraps components for the way they are shown.
 */
public final class ComponentWrappers {

    private ComponentWrappers() {
    }

    /** Wraps component to be shown over the components before it, filling the same space. */
    public static Component overlay(final Component component) {
        final Component wrapper = new Component() {
        };
        wrapper.setContent(component);
        return wrapper;
    }
}
