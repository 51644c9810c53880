package unnamed;

/**
 * Toolbar panel widget, as its callers build and set it up.
 */
public class ToolbarPanel extends Component {
    private DefaultBorder decor;
    /** The panel's model (the selected page); the content is made from it. */
    private final ValueCell modelSource = new ValueCell(null);
    private Object source;
    private ComponentModel contentFactory;

    private final java.util.List<ExpandListener> expandListeners = new java.util.ArrayList<>();

    public ToolbarPanel() {
        modelSource.addListener(event -> updateContent());
    }

    /** Adds a listener told when the panel is expanded or collapsed. */
    public void addListener(ExpandListener listener) {
        expandListeners.add(listener);
    }

    public ValueCell getModelSource() {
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
        updateContent();
    }

    /** Shows the content the factory makes from the model; nothing without a model or factory. */
    private void updateContent() {
        final Object model = modelSource.getValue();
        setContent(contentFactory != null && model != null ? contentFactory.createWidget(model) : (Component) null);
        repaint();
    }

    public void addDecor(DefaultBorder decor) {
        this.decor = decor;
        repaint();
    }
}
