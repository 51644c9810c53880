package unnamed;

/**
 * A style made of two styles: the primary one it shows by default and the secondary one a new
 * object of it gets. Each is built by its subclass on first use.
 */
public abstract class PanelNodeBase extends StyleBase {

    private StyleBase primary;
    private StyleBase secondary;

    protected PanelNodeBase() {
    }

    /** Builds the style a new object gets. */
    protected abstract StyleBase newObject();

    /** Builds the style shown by default. */
    protected abstract StyleBase getDefault();

    public StyleBase getPrimaryComponent() {
        if (primary == null)
            primary = getDefault();
        return primary;
    }

    public StyleBase getSecondaryComponent() {
        if (secondary == null)
            secondary = newObject();
        return secondary;
    }
}
