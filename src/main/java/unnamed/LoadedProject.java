package unnamed;

/**
 * A project read from its file, with the view settings that were saved with it.
 */
public class LoadedProject {

    private final Prj project;
    private final com.drarovan.flt.document_view_settings.DocumentViewSettings viewSettings;

    public LoadedProject(Prj project, com.drarovan.flt.document_view_settings.DocumentViewSettings viewSettings) {
        this.project = project;
        this.viewSettings = viewSettings;
    }

    public Prj getProject() {
        return project;
    }

    public com.drarovan.flt.document_view_settings.DocumentViewSettings getViewSettings() {
        return viewSettings;
    }
}
