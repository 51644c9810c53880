package unnamed;

/**
 * Inspector panel, the instances that StateAccess describes.
 */
public abstract class AbstractInspectorPanel extends ComponentNode implements com.drarovan.ramona.core.CoreNode {

    protected AbstractInspectorPanel() {
    }

    // The object seen as its own type and as each type above it.

    /** The panel the inspector shows: itself here; subclasses name a narrower panel. */
    public Component getPanel() {
        return this;
    }

    public CellWidget getCellWidget() {
        return StateAccess.INSTANCE;
    }

    public PeerBounds getPeerBounds() {
        return StateAccess.INSTANCE;
    }

    public PeerInput getPeerInput() {
        return StateAccess.INSTANCE;
    }

    public PeerTiming getPeerTiming() {
        return StateAccess.INSTANCE;
    }

    public EditorDelegate getEditorDelegate() {
        return this;
    }

    public AbstractInspectorPanel getInspector() {
        return this;
    }

    /** The device the inspector shows; subclasses narrow it (a Device2 type, a Modulator). */
    public Object getDevice() {
        return StateAccess.INSTANCE;
    }

    /** The inspector as a timeline base; subclasses narrow it. */
    public Object getTimelineBase() {
        return this;
    }

    public Component getComponent() {
        return this;
    }

    public com.drarovan.ramona.core.Group getGroup() {
        return this;
    }

    public Clip2 getClip() {
        return StateAccess.INSTANCE;
    }

    // The inspector's builder: the object shown, the body laid out for it, sections of group
    // layouts and the cell content of cell-based inspectors.

    private Object target;
    private boolean expanded;
    private com.drarovan.flt.document.core.iface.ProjectDocument document;
    private CellComposite cellContent;
    private LayoutPanel body;

    /** Shows the target in the document; the body is laid out through layoutContent. */
    protected void init(Object target, boolean expanded, com.drarovan.flt.document.core.iface.ProjectDocument document) {
        this.target = target;
        this.expanded = expanded;
        this.document = document;
        final LayoutPanel body = createGroupLayout();
        this.body = body;
        layoutContent(body);
        setContent(body);
    }

    /** The document the inspector shows its target in, as init stored it. */
    protected com.drarovan.flt.document.core.iface.ProjectDocument getDocument() {
        return document;
    }

    /**
     * Adds a row of the parameters that a toggle switches to the body: a label for each
     * parameter, the row enabled while the toggle is on.
     */
    protected void addMixedRow(final Listenable control, final java.util.List<?> params) {
        final LayoutPanel row = LayoutPanel.withColumns((int) Spacing.standard().getAmount());
        for (final Object param : params) {
            row.add(createLabel(param));
        }
        row.setEnabled(control.getBoolValue());
        control.addListener(event -> row.setEnabled(control.getBoolValue()));
        body.add(row);
    }

    /** Fills the body with the inspector's sections; the base adds none. */
    protected void layoutContent(LayoutPanel body) {
    }

    protected LayoutPanel createGroupLayout() {
        return LayoutPanel.withColumns(1);
    }

    protected void addSection(LayoutPanel layout, ComponentNode[] sections) {
        for (ComponentNode section : sections) {
            layout.add(section);
        }
    }

    protected void addSection(LayoutBuilder layout, ComponentNode[] sections) {
        for (ComponentNode section : sections) {
            layout.add(section);
        }
    }

    /** The object the inspector shows, as init stored it; subclasses narrow it. */
    public Object getState() {
        return target;
    }

    /** The clip node a clip inspector was made for. */
    protected ClipNode getClipNode() {
        return (ClipNode) target;
    }

    /** Builds the cell content through buildContent, once init has stored the target. */
    protected void setUp() {
        cellContent = createComposite();
        buildContent(cellContent);
    }

    /** The cell the inspector edits; none for inspectors that are not bound to a cell. */
    protected SelectableCell getCell() {
        return null;
    }

    /** Adds the inspector's cells; the base adds none. */
    protected void buildContent(CellComposite content) {
    }

    protected CellComposite createComposite() {
        return new CellComposite();
    }

    protected ValueLabel createLabel(Object value) {
        return ValueLabel.create(value);
    }

    protected void addChildren(CellComposite parent, CellElement[] children) {
        for (CellElement child : children) {
            parent.add(child);
        }
    }
}
