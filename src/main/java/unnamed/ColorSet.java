package unnamed;

/**
 * The colour of one part of a widget, for an enabled and a disabled widget.
 */
public class ColorSet {
    private final Color3 normal;
    private final Color3 disabled;

    public ColorSet(final Color3 normal, final Color3 disabled) {
        this.normal = normal;
        this.disabled = disabled;
    }

    /** The colour for the component as it is now. */
    public Color3 resolveFor(final Component component) {
        return component.isEnabled() ? normal : disabled;
    }
}
