package unnamed;

/**
 * The base of widgets that show a control: the widget is initialised in two steps, and its name
 * follows a label value.
 */
public abstract class ControlWidgetBase extends Component {

    private final EventListener labelListener = event -> updateName();
    private LabelValue label;
    private String name = "";
    private boolean initialized;

    protected ControlWidgetBase() {
    }

    /** First step of initialisation, before the subclass sets itself up. */
    protected void initWidget() {
        assert Assertions3.check(!initialized);
    }

    /** Called by initWidget's caller once the widget's base is set up. */
    protected void onInit() {
    }

    /** Last step of initialisation. */
    protected void completeInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Lets go of the widget: it no longer follows its label and leaves its parent. */
    public void release() {
        bindLabel(null, null);
        setParent(null);
    }

    /** The size the widget asks for; the base asks for none. */
    protected com.drarovan.base.geom.LongSize getPreferredSize() {
        return com.drarovan.base.geom.LongSize.zero();
    }

    /** The smallest size the widget can be drawn at. */
    protected com.drarovan.base.geom.LongSize getMinimumSize() {
        return com.drarovan.base.geom.LongSize.zero();
    }

    /** A size given in units, as pixels at the widget's scale. */
    protected com.drarovan.base.geom.LongSize scaledSize(long width, long height) {
        return new com.drarovan.base.geom.LongSize(convertCoordinate(width), convertCoordinate(height));
    }

    /** The theme the widget is drawn with: its fonts, knob styles and metrics. */
    protected com.drarovan.flt.widget.theme.Theme getStyle() {
        return getTheme();
    }

    /** The display's resources (fonts, knob renderers) for this widget; null while detached. */
    protected DisplayHost getResources() {
        return getFontProvider();
    }

    /** The topmost component of the widget's tree: the widget itself when it has no parent. */
    protected Component getRoot() {
        Component root = this;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }

    /** The kind of widget, as styles name it. */
    public Object getWidgetType() {
        return getClass();
    }

    public String getName() {
        return name;
    }

    protected void setName(final String name) {
        this.name = name;
    }

    /** The widget's name follows the label. */
    protected void bindLabel(final Object widgetType, final LabelValue newLabel) {
        if (label != null && label.isObservable()) {
            label.removeListener(labelListener);
        }
        label = newLabel;
        if (label != null && label.isObservable()) {
            label.addListener(labelListener);
        }
        updateName();
    }

    private void updateName() {
        final Object name = label != null ? label.getValue() : null;
        setName(name != null ? name.toString() : "");
    }
}
