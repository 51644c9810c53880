package unnamed;

import com.drarovan.ramona.core.PreferenceStore;
import com.drarovan.ramona.core.ProjectModel;

/**
 * Chooses how the plug-ins of the current project are sandboxed: it shows the chosen mode, and a
 * click opens the menu of the modes. The choice is written to the project's settings, whose
 * listeners (the sandbox panel) follow it.
 */
public class SandboxModeChooser extends ChoiceBox {

    private final PreferenceStore store;
    private ProjectModel currentProject;

    protected SandboxModeChooser(final PreferenceStore store) {
        this.store = store;
        setOptions(java.util.Arrays.asList(SandboxMode.values()));
        setLabelProvider(mode -> new StringValue(((SandboxMode) mode).getLabelKey().getTitle()));
        selectionProperty().setValue(getMode());
        selectionProperty().addListener(event -> select((SandboxMode) selectionProperty().getValue()));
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
        selectionProperty().setValue(getMode());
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
        selectionProperty().setValue(mode);
        repaint();
    }
}
