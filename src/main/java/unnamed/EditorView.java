package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

/**
 * The view a document object is edited in: it shows one document and checks that it still does.
 */
public abstract class EditorView extends PanelView implements ElementView {

    private Doc document;

    protected void setDocument(Doc document) {
        this.document = document;
    }

    /** The document the view edits. */
    public Doc getDocument() {
        return document;
    }

    /** Fails when the view lost its document. */
    public void validateState() throws InvariantFailedException {
        if (document == null) {
            throw new InvariantFailedException("Editor view without a document");
        }
    }

    public abstract EditorViewKind getEditorViewKind();

    public abstract EditorView asEditorView();

    // The view seen at each level above the editor view: the kind that describes it there (its
    // editor view kind is one of each), and the view itself where it is an object of that level.

    public ContainerViewKind getContainerViewKind() {
        return getEditorViewKind();
    }

    /** The view at the container level: a container view (or, for a device editor, the editor it shows). */
    public Object asContainerView() {
        final Object self = this;
        return self instanceof ContainerView ? (ContainerView) self : null;
    }

    public PanelViewKind getPanelViewKind() {
        return getEditorViewKind();
    }

    public PanelView asPanelView() {
        final Object self = this;
        return self instanceof PanelView ? (PanelView) self : null;
    }

    public WidgetKind getWidgetKind() {
        return getEditorViewKind();
    }

    public Widget asWidget() {
        final Object self = this;
        return self instanceof Widget ? (Widget) self : null;
    }

    public ElementViewKind getElementViewKind() {
        return getEditorViewKind();
    }

    public ElementView asElementView() {
        return this;
    }

    public Clip2 getClip2() {
        return getEditorViewKind();
    }

    // Set-up and the helpers of the editors built on this view (DeviceEditor)

    private com.drarovan.flt.document.core.iface.ProjectDocument projectDocument;
    private boolean fid;
    private boolean enabled;

    /** Binds the view to its document model and the project document it belongs to. */
    protected void init(final DocModel document, final boolean fid,
            final com.drarovan.flt.document.core.iface.ProjectDocument projectDocument) {
        setDocument(document);
        this.fid = fid;
        this.projectDocument = projectDocument;
    }

    public com.drarovan.flt.document.core.iface.ProjectDocument getProjectDocument() {
        return projectDocument;
    }

    /** Turns the view on once it is built. */
    public void onEnable() {
        enabled = true;
    }

    /** Adds a section to the main panel, below those already in it. */
    protected void addSection(final Box mainPanel, final Component section) {
        mainPanel.add(section);
    }

    /** A new empty section: a column with a small gap between its parts. */
    protected Box createSectionPanel() {
        return Box.column(3);
    }

    /** The title line of a section. */
    protected Component createSectionHeader(final String title) {
        return Label.of(title);
    }

    /** Keeps where the viewport starts in the state, so the view comes back there. */
    protected void bindViewport(final Viewport viewport, final ScrollState state) {
        if (viewport != null && state != null) {
            state.setOffset(viewport.getStart());
        }
    }

    /** The palette the view's panels take their colours from. */
    public Palette getStyle() {
        return Palette.standard();
    }

    public com.drarovan.flt.app.StudioApplication getApplication() {
        return com.drarovan.flt.app.StudioApplication.getInstance();
    }
}
