package unnamed;

/**
 * Describes a parameter a device offers: its name, the range of its values, and whether it is
 * shown.
 */
public class ParameterSpec {

    private final String name;
    private final ValueRange range;
    private boolean visible;

    protected ParameterSpec(final String name, final ValueRange range) {
        this.name = name;
        this.range = range;
    }

    public static ParameterSpec create(final String name, final ValueRange range) {
        return new ParameterSpec(name, range);
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        return name + " " + range + (visible ? "" : " (hidden)");
    }
}
