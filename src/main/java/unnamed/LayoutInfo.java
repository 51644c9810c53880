package unnamed;

/**
 * How a component is laid out in its host: the component and the value mode it shows.
 */
public class LayoutInfo {

    private final Object component;
    /** Absolute until a mode is set. */
    private PresetCollection mode = PresetCollection.ABSOLUTE;

    protected LayoutInfo(final Object component) {
        this.component = component;
    }

    public static LayoutInfo create() {
        return new LayoutInfo(null);
    }

    public static LayoutInfo create(final Object component) {
        return new LayoutInfo(component);
    }

    public Object getComponent() {
        return component;
    }

    public PresetCollection getMode() {
        return mode;
    }

    /** The value mode new automation of the component uses. */
    public PresetCollection getDefaultMode() {
        return mode;
    }

    public void setMode(final PresetCollection mode) {
        this.mode = mode;
    }
}
