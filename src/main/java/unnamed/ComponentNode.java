package unnamed;

/**
 * A padded node that shows the widget its controller paints. It is set up as every timeline base
 * (init); create builds one that is set up, subclasses run init, their defaults and finishSetUp
 * themselves.
 */
public class ComponentNode extends AbstractTimelineBase implements ParameterInfo {

    private Object controller;
    private boolean setUp;

    protected ComponentNode() {
    }

    public static ComponentNode create() {
        final ComponentNode node = new ComponentNode();
        node.init();
        node.initDefaults();
        node.finishSetUp();
        return node;
    }

    protected void initDefaults() {
        setUniformMargin(0);
    }

    protected void finishSetUp() {
        setUp = true;
    }

    public boolean isSetUp() {
        return setUp;
    }

    /**
     * A controller that paints becomes the node's paintable.
     */
    public void setController(Object controller) {
        this.controller = controller;
        if (controller instanceof Paintable)
            setPaintable((Paintable) controller);
    }

    /**
     * The widget the node lays out, or null before one is set.
     */
    public Component getWidget() {
        return host;
    }

    /** Called when the component is attached to the parameters of parent; does nothing by default. */
    protected void onAttach(final ParameterOwner parent) {
    }

    /** Called when the component is detached from the parameters of parent; does nothing by default. */
    protected void onDetach(final ParameterOwner parent) {
    }

    /** The name the label of the node's view is bound to, or null while it is bound to none. */
    private String boundLabelName;

    /**
     * Binds the label of the node's view to the name: a labelled controller shows the name from now
     * on, until unbindLabel.
     */
    protected void bindLabel(final String label, final String name, final boolean editable, final boolean live) {
        boundLabelName = name;
        if (controller instanceof LabelledContainer)
            ((LabelledContainer) controller).setLabel(name);
    }

    /** Ends the binding of the label: a labelled controller that still shows the bound name is cleared. */
    protected void unbindLabel(final String label, final boolean live) {
        if (controller instanceof LabelledContainer && boundLabelName != null && boundLabelName.equals(label))
            ((LabelledContainer) controller).setLabel(null);
        boundLabelName = null;
    }

    /** Where the component's input crosses at the time: by default the default crossing. */
    public CrossingSource getInputCrossing(final long time) {
        return ClipUtils.defaultInstance;
    }

    /** Where the component's output crosses at the time: by default the default crossing. */
    public CrossingSource getOutputCrossing(final long time) {
        return ClipUtils.defaultInstance;
    }

    /** The application the component runs in. */
    public com.drarovan.flt.app.StudioApplication getApplication() {
        return com.drarovan.flt.app.StudioApplication.getInstance();
    }
}
