package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * The selection context of the document that is active now, which the application's shared
 * selections (arranger, arranger overview, cue markers, automation events) are built on. It
 * follows the active project's current view. Unlike copied clipboard content it holds no clips of
 * its own, so it offers no children to paste and never makes a child store.
 */
public final class ActiveDocumentSelectionContext implements SelectionContext {

    private final String name;
    private PendingState pendingState;

    public ActiveDocumentSelectionContext(String name) {
        assert Asserts.check(name != null);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The project shown in the active project's current view, or null when there is none. */
    @Override
    public Project getOwner() {
        ChainSlots project = StudioApplication.getInstance().getActiveProject();
        AbstractDocumentView view = project != null ? project.getCurrentView() : null;
        return view != null ? (Project) view.Z() : null;
    }

    @Override
    public ProjectDocument getSourceDocument() {
        return getDocument();
    }

    @Override
    public boolean hasChildren() {
        return false;
    }

    /** Only content with children makes a child store; this context has none. */
    @Override
    public void ensureRoot() {
        assert Asserts.check(hasChildren());
    }

    @Override
    public AbstractAudioClipBinding getChildStore() {
        return null;
    }

    @Override
    public PendingState getPendingState() {
        return pendingState;
    }

    @Override
    public void setPendingState(PendingState state) {
        pendingState = state;
    }
}
