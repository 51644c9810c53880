/*
 * Abstract base for the detail editor panel that holds the editor input, the empty-selection flag
 * and the project document stored by setupBase. It answers the PanelApi's as* views. Every as*
 * view returns one of two objects: the NoteExpressionWidgetType singleton, or the panel that the
 * singleton's editorFor returns for this panel.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class DetailEditorBase2 extends PanelBase implements PanelApi {


    protected DetailEditorBase2() {
        super();
    }


    protected final void finishLayout() {
    }


    /**
     * Casts this to DetailEditorPanel before the lookup, so it works only when the runtime object
     * is a DetailEditorPanel; any other subclass gets ClassCastException. The result is whatever
     * INSTANCE.editorFor returns, cast back to DetailEditorPanel.
     */
    public DetailEditorPanel getDetailEditor() {
        return (DetailEditorPanel) NoteExpressionWidgetType.INSTANCE.editorFor((Context2) (DetailEditorPanel) this);
    }


    /**
     * Always the shared singleton, never a per-panel object.
     */
    public NoteExpressionWidgetType getEditorType() {
        return NoteExpressionWidgetType.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }


    /**
     * The as* methods split by return type. asBase, asDevice, asValue, asItem, asCell,
     * asPeerBounds, asPeerInput, asPeerTiming and asClip return getEditorType(). The others return
     * getDetailEditor().
     */
    @Override
    public PropertiesWidgetType asBase() {
        return getEditorType();
    }


    @Override
    public PanelBase asPanel() {
        return getDetailEditor();
    }


    @Override
    public Device2 asDevice() {
        return getEditorType();
    }


    @Override
    public Context2 asCore() {
        return getDetailEditor();
    }


    @Override
    public PropertiesWidgetType asValue() {
        return getEditorType();
    }


    @Override
    public PanelBase asDeviceBase() {
        return getDetailEditor();
    }


    @Override
    public PropertiesWidgetType asItem() {
        return getEditorType();
    }


    @Override
    public PanelBase asInspector() {
        return getDetailEditor();
    }


    @Override
    public CellWidget asCell() {
        return getEditorType();
    }


    @Override
    public PanelBase asTimeline() {
        return getDetailEditor();
    }


    @Override
    public PeerBounds asPeerBounds() {
        return getEditorType();
    }


    @Override
    public EditorBounds asEditorBounds() {
        return getDetailEditor();
    }


    @Override
    public PeerInput asPeerInput() {
        return getEditorType();
    }


    @Override
    public Component asComponent() {
        return getDetailEditor();
    }


    @Override
    public PeerTiming asPeerTiming() {
        return getEditorType();
    }


    @Override
    public EditorDelegate asEditorDelegate() {
        return getDetailEditor();
    }


    @Override
    public Group asGroup() {
        return getDetailEditor();
    }


    @Override
    public Clip2 asClip() {
        return getEditorType();
    }


    @Override
    public Object clone() {
        return getDetailEditor();
    }

    /**
     * Set only by setupBase; null until it has run.
     */
    private EditorInput editorInput;
    private boolean emptySelectionAll;
    private com.drarovan.flt.document.core.iface.ProjectDocument projectDocument;

    /** Sets the panel up for the editor input it shows in the document; the base set-up runs first. */
    protected void setupBase(final EditorInput editorInput, final boolean emptySelectionAll,
            final com.drarovan.flt.document.core.iface.ProjectDocument projectDocument) {
        setupBase();
        this.editorInput = editorInput;
        this.emptySelectionAll = emptySelectionAll;
        this.projectDocument = projectDocument;
    }

    public EditorInput getEditorInput() {
        return editorInput;
    }

    /** Whether an empty selection counts as all of the input. */
    public boolean isEmptySelectionAll() {
        return emptySelectionAll;
    }

    public com.drarovan.flt.document.core.iface.ProjectDocument getProjectDocument() {
        return projectDocument;
    }

    /** The top-most component this panel sits in (the panel itself while it has no parent). */
    public Component getRoot() {
        Component root = this;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }
}
