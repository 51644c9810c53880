package unnamed;

/**
 * An item of a menu: its text, icon and description, the action it runs, whether it is enabled
 * or checked, and how it is shown.
 */
public class MenuItem extends Component implements MenuSelection, MenuNode {

    /** The line between groups of items. */
    public static final MenuItem SEPARATOR = new MenuItem();

    private String text;
    private String icon;
    private String description;
    private Runnable action;
    private boolean enabled = true;
    private boolean checked;
    private Object mode;
    private Object sizing;

    public MenuItem() {
    }

    public static MenuItem create(final String text, final Runnable action) {
        final MenuItem item = new MenuItem();
        item.setText(text);
        item.setAction(action);
        return item;
    }

    /**
     * An item shown in the given mode, such as icons only.
     */
    public static MenuItem withMode(final Object mode) {
        final MenuItem item = new MenuItem();
        item.mode = mode;
        return item;
    }

    /**
     * An item that runs the binding and takes its text and state from it.
     */
    public static MenuItem of(final ItemBinding binding) {
        final MenuItem item = create(binding.getDescription(), binding::run);
        item.setEnabled(binding.isEnabled());
        return item;
    }

    public String getText() { return text; }
    public void setText(final String text) { this.text = text; }
    public String getIcon() { return icon; }
    public void setIcon(final String icon) { this.icon = icon; }
    public String getDescription() { return description; }
    public void setDescription(final String description) { this.description = description; }
    public void setAction(final Runnable action) { this.action = action; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(final boolean enabled) { this.enabled = enabled; }
    public boolean isChecked() { return checked; }
    public void setChecked(final boolean checked) { this.checked = checked; }
    public Object getMode() { return mode; }
    public Object getSizing() { return sizing; }
    public void setSizing(final Object sizing) { this.sizing = sizing; }

    /**
     * Runs the action when the item is enabled; returns whether it ran.
     */
    public boolean select() {
        if (!enabled || action == null)
            return false;
        action.run();
        return true;
    }
}
