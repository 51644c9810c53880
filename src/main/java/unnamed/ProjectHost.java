/*
 * Declares what the application's project host does: keeping the documents directory, the current,
 * open and recovered projects and documents, connecting and disconnecting the audio engine for a
 * project, opening, moving and closing projects, and hearing when a project opens, changes or is
 * saved. Its one implemented member is combine, a static helper that builds the list of hosts.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import java.io.File;
import java.util.List;

/**
 * Opens, tracks and closes the projects and documents of the application.
 */
public interface ProjectHost {
    /** The hosts a crash report is addressed to: the first, then the second when there is one. */
    static java.util.List<ProjectHost> combine(ProjectHost first, ProjectHost second) {
        // A null second, or one identical to first, gives a one-element list, so a host is never
        // listed twice; for example, combine(h, h) gives [h] and combine(h, k) gives [h, k].
        // List.of rejects null elements, so first must not be null.
        return second == null || second == first ? java.util.List.of(first) : java.util.List.of(first, second);
    }


    File getDocumentsDirectory();

    void setDocumentsDirectory(File documentsDirectory);

    ProjectViewState getProjectViewState();

    void setCurrentProject(ProjectDocument project);

    void recoverDocuments(List list, List list1);

    boolean supportsMultipleProjects();

    boolean isProjectInactive(Project prj);

    void activateEngineForProject(Project prj);

    void connectEngineToProject(Project prj);

    AbstractDocumentView findConnectableProject();

    void disconnectEngineFromProject(boolean hardReset, Project prj);

    int getProjectCount();

    MessageList getProjects();

    MessageList getOpenDocuments();

    void refreshProjectSettings(final Project project);

    void openNewProjects(final List list, final int index, final unnamed.Callback2 callback);

    void updateAllProjects();

    ProjectInfo getProjectInfo(final String name);

    void refreshAllProjects();

    void applyCurrentProjectPrefs();

    void applyCurrentProjectRoutes();

    void moveProjectTo(ProjectDocument sourceAtom, int targetIndex);

    void closeProject(Project project, Completion chainedCallback);

    void closeDocumentWithPrompt(AbstractDocumentView view, Component parent, Completion chainedCallback);

    void onProjectChanged(Project element, String description);

    void onProjectOpened(Project element);

    void onProjectSaved(Project element, String description);

    MainWindow getFirstDocument();

    DocumentFileLoader getDocumentFileLoader();

    void showDocument(final ProjectDocument document);

    Object createDocument();

    Object toDocumentObject(final DocumentSource doz);
}
