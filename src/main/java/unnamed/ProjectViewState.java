package unnamed;

/**
 * The state of the views of the project that is shown now, kept in the view settings of the
 * preferences so that it is there again next time.
 */
public class ProjectViewState {

    private final Object viewSettings;
    private com.drarovan.flt.document.core.iface.ProjectDocument project;

    public ProjectViewState(Object viewSettings) {
        this.viewSettings = viewSettings;
    }

    public void setProject(com.drarovan.flt.document.core.iface.ProjectDocument project) {
        this.project = project;
    }
}
