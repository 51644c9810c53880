package unnamed;

/**
 * Builds one button of a toolbar: its label, icon, tooltip, action, style and size are collected
 * first; build() makes the button once and puts it into this slot of the toolbar.
 */
public class ToolbarButton extends Component {

    private final String label;
    private String icon;
    private String tooltip;
    private Runnable action;
    private StyleProvider style = StyleProvider.get();
    private LayoutPolicy size = DefaultSize.get();
    private Button button;

    protected ToolbarButton(String label) {
        this.label = label;
    }

    /** A button without a label, shown by its icon. */
    public static ToolbarButton createDefault() {
        return new ToolbarButton(null);
    }

    public static ToolbarButton create(String label) {
        return new ToolbarButton(label);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setAction(Runnable action) {
        this.action = action;
    }

    public void setStyle(StyleProvider style) {
        this.style = style;
    }

    public StyleProvider getStyle() {
        return style;
    }

    public void setSize(LayoutPolicy size) {
        this.size = size;
    }

    public LayoutPolicy getSize() {
        return size;
    }

    /**
     * Makes the button from what was set, the first time it is asked for, and shows it in this
     * slot; later calls return the same button.
     */
    public Button build() {
        if (button == null) {
            button = label == null || label.isEmpty() ? Button.create() : Button.withText(label);
            if (icon != null) {
                button.setIcon(icon);
            }
            if (tooltip != null) {
                button.setTooltip(tooltip);
            }
            if (action != null) {
                button.setAction(action);
            }
            setContent(button);
        }
        return button;
    }
}
