package unnamed;

/**
 * Base of the device and document panels: a padded box that knows the owner it was made for and
 * the view it shows.
 */
public abstract class PanelBase extends PaddedBox implements HostPanel, PanelHandle, WindowParams {

    private PanelOwner panelOwner;
    private Object view;

    protected PanelBase() {
    }

    protected PanelBase(PanelOwner panelOwner, Object view) {
        this.panelOwner = panelOwner;
        this.view = view;
    }

    /** The controller of the document view the panel is shown in, or null when it is in none. */
    public DocumentViewController getDocumentView() {
        return (DocumentViewController) findAncestor(DocumentViewController.class);
    }

    // The hooks of a panel that shows a zone's value: where the zone comes from, the title and
    // orientation of the panel, the layer it sits on and whether it folds away. Zone panels
    // override the ones that differ from these.

    /** The zone the panel shows: the provider's zone. */
    protected com.drarovan.ramona.core.ZoneHandle getSource(final ZoneProvider provider) {
        return provider.getZone();
    }

    /** The panel's title; a panel without one shows none. */
    protected String getTitle() {
        return "";
    }

    protected com.drarovan.base.geom.Orientation getOrientation() {
        return com.drarovan.base.geom.Orientation.VERTICAL;
    }

    /** The layer the panel sits on; null for the panel's own. */
    protected com.drarovan.windowing_system.NamedDataItem getLayerType() {
        return null;
    }

    protected boolean isCollapsible() {
        return true;
    }

    /** Panels are built and changed on the application's main thread only. */
    public boolean isMainThread() {
        return Threads.isMainThread();
    }

    /** A panel that hosts a document is bound to it and must hold it once created. */
    public boolean isDocumentBound() {
        return this instanceof DocumentHost;
    }

    /** Builds a new expression context and fills in the names this panel's expressions use. */
    protected com.drarovan.ramona.expression.eval.ExpressionContext createExpressionContext() {
        final com.drarovan.ramona.expression.eval.ExpressionContext context = new com.drarovan.ramona.expression.eval.ExpressionContext();
        initExpression(context);
        return context;
    }

    /** Adds the names of this panel's expressions; the base panel exposes its view. */
    protected void initExpression(com.drarovan.ramona.expression.eval.ExpressionContext context) {
        context.set("view", view);
    }

    /** Drops the state built for expressions; subclasses drop their cached context. */
    protected void resetExpression() {
    }

    // The state and hooks the device, layer and modulation panels share: switched on, selected,
    // busy, its track container and tint, and the source it shows.

    /** True while the panel is switched on; setActive changes it. */
    protected boolean active;
    /** True while the panel is the selected one; setSelected changes it. */
    protected boolean selected;
    private boolean busy;
    private int index;
    private TrackContainer trackContainer;

    /** Sets the panel up: off and not selected. */
    protected void initPanel() {
        active = false;
        selected = false;
    }

    protected void setupBase() {
        initPanel();
    }

    /** The registry of panel types the panel is registered with. */
    public PanelRegistry getFactory() {
        return PanelRegistry.INSTANCE;
    }

    /** The context the panel was built in. */
    private PanelContext context;

    /** Sets the panel up to be built in the context: the base set-up; the builder reads the context itself. */
    protected void init(PanelContext context) {
        this.context = context;
        setupBase();
    }

    /** The project of the context the panel was built in, or null. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
        return context != null ? (com.drarovan.flt.document.core.iface.ProjectDocument) context.getDocument() : null;
    }

    /**
     * The content under the panel's title: a label that shows the value of the context's editor
     * and follows its changes (empty when the context serves no editor).
     */
    protected Component createContent(final PanelContext context) {
        final TextLabel label = TextLabel.create();
        final PanelEditor editor = context.getEditor();
        if (editor != null) {
            final EditorEventListener source = editor.getEventSource();
            label.setText(String.valueOf(source.getValue()));
            final EventHandler follow = event -> label.setText(String.valueOf(source.getValue()));
            source.addHandler(follow);
        }
        return label;
    }

    /** Shows the title in the panel's header label. */
    protected void bindTitle(final TextLabel header, final String title) {
        header.setText(title);
    }

    /** Readies the panel for the layout it builds: what it held is dropped and its layout is redone. */
    protected void prepareLayout() {
        clearContent();
        initLayout();
    }

    /** Hosts the widget as the panel's root content, in place of what it held. */
    protected void setRootContent(Widget content) {
        setPaintable((Paintable) content);
    }

    /** Ends the set-up of a new panel; its factory calls it once the panel is built. */
    protected void onCreated() {
        finishCreation();
    }

    protected void setActive(boolean active) {
        this.active = active;
        refreshState();
    }

    protected void setSelected(boolean selected) {
        final boolean was = this.selected;
        this.selected = selected;
        if (was && !selected) {
            onDeselected();
        }
        refreshState();
    }

    /** Called when the panel stops being the selected one. */
    public void onDeselected() {
    }

    /** Shows the panel's state again. */
    protected void refreshState() {
        repaint();
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        repaint();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** True when the point, in the panel's own coordinates, lies on it. */
    public boolean contains(double x, double y) {
        return x >= 0 && y >= 0 && x < getWidth() && y < getHeight();
    }

    /** The track container the panel shows; subclasses tint for it once their parts exist. */
    protected void setTrackContainer(TrackContainer container) {
        trackContainer = container;
    }

    public TrackContainer getTrackContainer() {
        return trackContainer;
    }

    protected boolean supportsTint() {
        return false;
    }

    /** Colours the panel for its track container. */
    protected void refreshTint() {
        repaint();
    }

    /** Shows the part (the node that paints the panel, such as its outline) as the panel's content. */
    protected void addPaintable(Paintable part) {
        setContent(part);
    }

    /** Called after the panel was laid out again. */
    protected void onLayoutChanged() {
        repaint();
    }

    /** Lays the panel's content out again now, then tells the panel (onLayoutChanged). */
    protected void layout() {
        invalidateLayout();
        updateLayout();
        onLayoutChanged();
    }

    /** The display options of the panel, one bit an option. */
    private OptionSet options;

    protected void setOptions(OptionSet options) {
        this.options = options;
        repaint();
    }

    /** Called as the panel is let go of; the base panel holds nothing to let go of. */
    protected void onRelease() {
    }

    /** Shows the items of the source and binds to its selection. */
    protected void bindSource(ModelSource source) {
        setItems(source.getMapper().getItems());
    }

    protected void unbind(ModelSource source) {
        setItems(null);
    }

    /** Shows the items; the base panel shows none. */
    protected void setItems(java.util.List items) {
    }

    /** Keeps the value equal to the source while the source can be listened to. */
    protected void bindValue(ValueCell value, Object source) {
        if (source instanceof Listenable) {
            bind(value, (Listenable) source);
        }
    }

    /** Sets the panel's parts up (the device panels' name for initPanel). */
    protected void initPanels() {
        initPanel();
    }

    /** A panel is highlighted while it is the selected one. */
    public boolean isHighlighted() {
        return selected;
    }

    /** The layout settings the panel is built with: the frame style of its rounded corners. */
    public PanelLayoutRef getLayoutRef() {
        return new PanelLayoutRef(FrameStyle.get());
    }

    /** The environment the panel is hosted in, as its theme gives it. */
    public PanelHostEnv getHostEnv() {
        return new PanelHostEnv(getTheme());
    }

    /** The colours of the panel's theme. */
    public ThemeColors getColors() {
        return getTheme().getColors();
    }

    /** The same margin on every side of the panel's content. */
    public void setMargins(int margins) {
        setUniformMargin(margins);
    }

    /** The parts attached with attachChild, each with the colour it is drawn in. */
    private final java.util.List<Object[]> attachedChildren = new java.util.ArrayList<>();
    private int spacing;

    /** Adds a part to the panel, drawn in the given colour (a colour source, pair or triple). */
    protected void attachChild(Component child, Object color) {
        attachedChildren.add(new Object[] { child, color });
        invalidateLayout();
    }

    /** The gap between the panel's parts. */
    public void setSpacing(int spacing) {
        if (this.spacing == spacing)
            return;
        this.spacing = spacing;
        invalidateLayout();
    }

    public int getSpacing() {
        return spacing;
    }

    private int displayMode;

    /** How the panel is shown (a mode number its parts are updated with). */
    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        if (this.displayMode == displayMode)
            return;
        this.displayMode = displayMode;
        refreshState();
    }

    private int borderWidth;

    public int getBorderWidth() {
        return borderWidth;
    }

    /** Sets the width of the panel's border; the content is kept inside it. A panel without a border has no padding. */
    public void setBorderWidth(final int borderWidth) {
        this.borderWidth = borderWidth;
        if (borderWidth > 0) {
            setPadding(borderWidth);
        } else {
            setPadding((Padding) null);
        }
        repaint();
    }

    /** Whether files and items can be dropped on the panel; a panel that is a drop target says so. */
    protected boolean acceptsDrops() {
        return false;
    }

    /** Shows the built layout as the panel's content. */
    public void setLayout(final LayoutBuilder layout) {
        setContent(layout);
    }

    /**
     * The node that paints the panel: a node of the panel's layout stays where the layout holds it;
     * any other node becomes the panel's content.
     */
    @Override
    public void setPaintable(final Paintable paintable) {
        if (!(paintable instanceof Component && ((Component) paintable).isDescendantOf(this))) {
            super.setPaintable(paintable);
        }
    }

    /** Builds the panel's content for the context; the base keeps the context the panel is built for. */
    protected void buildContent(BuildContext context) {
        setContext(context);
    }
}
