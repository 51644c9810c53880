package unnamed;

/**
 * Panel builder widget, as its callers build and set it up.
 */
public class PanelBuilder extends Component {
    private ValueModel model;
    private final java.util.List<Object> children = new java.util.ArrayList<Object>();
    private int value;
    private final PanelStyleSpec style = new PanelStyleSpec();
    private Spacing padding = Spacing.none();
    private Spacing margin = Spacing.none();
    private java.util.function.Consumer rowFactory;
    private ClipContent source;
    private ContentNode emptyContent;

    public PanelBuilder() {
    }

    public void add(WidgetBase widgetBase) {
        children.add(widgetBase);
    }

    public void add(Component component) {
        children.add(component);
    }

    public void addGap(int value) {
        this.value = value;
    }

    public void addSpacing(int value) {
        this.value = value;
    }

    public PanelStyleSpec getStyle() {
        return style;
    }

    /** The space inside the panel around its rows. */
    public void setPadding(final Spacing padding) {
        this.padding = padding;
        repaint();
    }

    public Spacing getPadding() {
        return padding;
    }

    /** The space around the panel. */
    public void setMargin(final Spacing margin) {
        this.margin = margin;
        repaint();
    }

    public Spacing getMargin() {
        return margin;
    }

    public void setRowFactory(java.util.function.Consumer consumer) {
        this.rowFactory = consumer;
    }

    /** What the panel shows while it has no rows. */
    public void setEmptyContent(ContentNode content) {
        this.emptyContent = content;
        repaint();
    }

    public void setSource(ClipContent clipContent) {
        this.source = clipContent;
    }

    /** The number of rows added so far. */
    public int size() {
        return children.size();
    }

    public static PanelBuilder create() {
        return new PanelBuilder();
    }

    public static PanelBuilder createRow() {
        return new PanelBuilder();
    }

    /** Shows and edits the model's value; null shows nothing. */
    public void bind(ValueModel model) {
        this.model = model;
        repaint();
    }

    /**
     * A builder styled by the theme fragment; a compact one has no margin around its rows.
     */
    public static PanelBuilder create(Object fragment, boolean compact) {
        final PanelBuilder builder = new PanelBuilder();
        builder.fragment = fragment;
        if (!compact) {
            builder.margin = Spacing.standard();
        }
        return builder;
    }

    /** The style fragment the builder was made with, or null. */
    public Object getFragment() {
        return fragment;
    }

    /** How the builder's width follows the room it gets. */
    public void setWidthHint(SizePolicy widthHint) {
        this.widthHint = widthHint;
        invalidateLayout();
    }

    private Object fragment;
    private SizePolicy widthHint;
}
