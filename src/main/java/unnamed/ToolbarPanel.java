package unnamed;

/**
 * Toolbar panel widget, as its callers build and set it up.
 */
public class ToolbarPanel extends Component {
    private DefaultBorder decor;
    private Object modelSource;
    private Object source;
    private ComponentModel contentFactory;

    private final java.util.List<ExpandListener> expandListeners = new java.util.ArrayList<>();

    public ToolbarPanel() {
    }

    /** Adds a listener told when the panel is expanded or collapsed. */
    public void addListener(ExpandListener listener) {
        expandListeners.add(listener);
    }

    public Object getModelSource() {
        return modelSource;
    }

    public Object getSource() {
        return source;
    }

    public static ToolbarPanel create() {
        return new ToolbarPanel();
    }

    /** The factory that makes the panel's content widget from its model (the selected page). */
    public void setContent(ComponentModel factory) {
        this.contentFactory = factory;
        repaint();
    }

    public void addDecor(DefaultBorder decor) {
        this.decor = decor;
        repaint();
    }
}
