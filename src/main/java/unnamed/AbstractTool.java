package unnamed;

/**
 * A tool of a timeline widget, such as time selection: it works on the widget it was made for.
 */
public abstract class AbstractTool {

    private final Component widget;

    protected AbstractTool(Component widget) {
        this.widget = widget;
    }

    public Component getWidget() {
        return widget;
    }
}
