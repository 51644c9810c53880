package unnamed;

/**
 * An item of a display layout's track list that selects what the main pane shows ("ARR", "MIX",
 * "EDIT"); one of them is the default.
 */
public class LayoutSlotItem {
    private final String name;
    private boolean isDefault;

    protected LayoutSlotItem(final String name) {
        this.name = name;
    }

    public static LayoutSlotItem create(final String name) {
        return new LayoutSlotItem(name);
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(final boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        return name;
    }
}
