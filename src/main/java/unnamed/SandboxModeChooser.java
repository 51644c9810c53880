package unnamed;

import com.drarovan.ramona.core.PreferenceStore;
import com.drarovan.ramona.core.ProjectModel;

/**
 * Chooses how the plug-ins of the current project are sandboxed. The choice is written to the
 * project's settings, whose listeners (the sandbox panel) follow it.
 */
public class SandboxModeChooser extends Component {

    private final PreferenceStore store;
    private ProjectModel currentProject;

    protected SandboxModeChooser(final PreferenceStore store) {
        this.store = store;
    }

    public static SandboxModeChooser create(final PreferenceStore store) {
        return new SandboxModeChooser(store);
    }

    public ProjectModel getCurrentProject() {
        return currentProject;
    }

    /** The project whose mode is chosen; the chooser shows its mode. */
    public void setCurrentProject(final ProjectModel project) {
        currentProject = project;
        repaint();
    }

    /** The chosen mode: the current project's, or the one the settings hold. */
    public SandboxMode getMode() {
        if (currentProject != null) {
            return currentProject.getSandboxMode();
        }
        return (SandboxMode) store.get(ProjectModel.SANDBOX_MODE, SandboxMode.TOGETHER);
    }

    /** Chooses the mode: the settings take it and tell their listeners. */
    public void select(final SandboxMode mode) {
        store.set(ProjectModel.SANDBOX_MODE, mode);
        repaint();
    }
}
