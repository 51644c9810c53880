package unnamed;

/**
 * The widget of a modulation panel: it shows a list of items with labels made by a factory, in a
 * label mode, and tells its listener when they change.
 */
public class ModulationPanelWidget extends ComponentNode {
    private final ValueCell value = new ValueCell(null);
    private Object listener;
    private Object model;
    private Object context;
    private Object factory;
    private LabelMode labelMode = LabelMode.ICONS_AND_TEXT;

    protected ModulationPanelWidget() {
        value.addListener(event -> repaint());
    }

    public static ModulationPanelWidget newInstance() {
        final ModulationPanelWidget widget = new ModulationPanelWidget();
        widget.init();
        widget.initDefaults();
        widget.finishSetUp();
        return widget;
    }

    /** The items shown, which can be bound to a selection. */
    public ValueCell getValue() {
        return value;
    }

    public void setValue(final Object items) {
        value.setValue(items);
    }

    /** Stops following the value it was bound to. */
    public void unbind(final Object bound) {
        if (bound instanceof Listenable && listener instanceof EventListener) {
            ((Listenable) bound).removeListener((EventListener) listener);
        }
    }

    public void setListener(final Object listener) {
        this.listener = listener;
        if (listener instanceof EventListener) {
            value.addListener((EventListener) listener);
        }
    }

    public void setModel(final Object model) {
        this.model = model;
    }

    public void setContext(final Object context) {
        this.context = context;
    }

    public void setLabelMode(final LabelMode mode) {
        labelMode = mode;
        repaint();
    }

    /** The factory that makes the labels of the items; null shows their text only. */
    public void setFactory(final Object factory) {
        this.factory = factory;
        repaint();
    }
}
