package unnamed;

/**
 * How a tab bar draws its buttons: the selected one highlighted.
 */
public class TabRenderer {
    private static final TabRenderer INSTANCE = new TabRenderer();

    public static TabRenderer create() {
        return INSTANCE;
    }

    protected TabRenderer() {
    }

    /** Marks the button of the selected tab. */
    public void render(ToggleButton button, boolean selected) {
        button.setSelected(selected);
    }
}
