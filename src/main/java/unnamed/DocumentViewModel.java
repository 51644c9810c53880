package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document_view_settings.DocumentViewSettings;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.ArrayList;
import java.util.List;

/**
 * The model behind a document's view: the document it shows with the settings it was opened
 * with, whether the view is active, and the packages the document misses.
 */
public abstract class DocumentViewModel extends ChainAttributeOwner implements DocumentHost {

    protected ProjectDocument projectDocument;
    protected DocumentViewSettings viewSettings;
    protected boolean hasMissingPackages;
    private final List missingPackages = new ArrayList();
    private boolean active = true;
    private boolean saving;

    protected void attachDocument(final ProjectDocument document, final DocumentViewSettings settings) {
        projectDocument = document;
        viewSettings = settings;
    }

    /** The view this model stands for; the model is its own view. */
    public DocumentViewModel getView() {
        return this;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public String getTitle() {
        return String.valueOf(projectDocument);
    }

    public ProjectDocument getProjectDocument() {
        return projectDocument;
    }

    /** The model of the document the view shows. */
    public com.drarovan.ramona.core.DocumentModel getModel() {
        return projectDocument.getModel();
    }

    /** The document the view shows (the application's name for getProjectDocument). */
    public ProjectDocument Z() {
        return projectDocument;
    }

    /** The undo history of the project the view shows. */
    public History getHistory() {
        return getProject().getHistory();
    }

    /** The project of the document the view shows, or null. */
    public Project getProject() {
        return projectDocument instanceof Project ? (Project) projectDocument : null;
    }

    /** True once the view shows a document that is ready. */
    public boolean isReady() {
        return projectDocument != null && projectDocument.isReady();
    }

    /** True while the view is registered with a document. */
    public boolean isRegistered() {
        return projectDocument != null;
    }

    /** Set while the document of the view is being saved. */
    public void setSaving(final boolean saving) {
        this.saving = saving;
    }

    /** True while a save that a close asked for is pending (setSaving). */
    public boolean isSavePending() {
        return saving;
    }

    /** The close waiting on a save is dropped: the save is no longer pending. */
    public void cancelClose() {
        saving = false;
    }

    /** A view can be saved once it shows a document that is ready. */
    public boolean canSave() {
        return isReady();
    }

    /** The document the view shows. */
    public Object getOwner() {
        return projectDocument;
    }

    /** The packages the document uses and that are not installed, in the order they are shown. */
    public List getMissingPackages() {
        return missingPackages;
    }

    protected void setHasMissingPackages(final boolean missing) {
        hasMissingPackages = missing;
    }

    public abstract ViewHint getHint();

    /** Checks the model's invariants; subclasses add theirs. This level keeps none of its own. */
    public void validate() throws InvariantFailedException {
    }

    public void dispose() {
        missingPackages.clear();
    }

    /** The session the view works in: its project, which refreshes and flushes its pending updates. */
    public Project getSession() {
        return getProject();
    }

    /** What holds the view's pending task: its project. */
    public Project getTaskHolder() {
        return getProject();
    }

    private final java.util.Map<Object, ViewPanel> handles = new java.util.HashMap<>();
    private DocumentViewController controller;

    /** The panel that the panel view made for this document, or null. */
    public ViewPanel getHandle(final Object view) {
        return handles.get(view);
    }

    public void putHandle(final Object view, final ViewPanel panel) {
        handles.put(view, panel);
    }

    /** The controller that shows this document, once one has made a panel for it. */
    public DocumentViewController getController() {
        return controller;
    }

    public void setController(final DocumentViewController controller) {
        this.controller = controller;
    }
}
