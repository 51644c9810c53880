package unnamed;

/**
 * Owns the projects it opened: it opens and saves them, hears of their changes and errors, and
 * lets them go.
 */
public interface ProjectOwner {

    void openProject(String path, Callback2 callback);

    void openProjectFromTemplate(String path, Callback2 callback);

    void saveProjectAs(Project project, String path);

    void onProjectChanged(Project project, String message);

    void onProjectClosed(Project project, Completion completion);

    void onEngineError(Project project, String message);

    void onConfirm(Project project, String message, Runnable onCancel, Runnable onConfirm);

    void onStateSaveError(String message, Runnable continuation);

    void releaseProject(Project project);

    void removeProject(Project project);
}
