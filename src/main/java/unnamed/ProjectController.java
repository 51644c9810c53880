package unnamed;

import com.drarovan.ramona.core.Controller;

/**
 * Controls a project for a session of the application: the project, the application it belongs
 * to and the session's context. It is the view of the project that the application lists among
 * its document views.
 */
public class ProjectController extends com.drarovan.flt.app.ResultCallback implements Controller {

    private final com.drarovan.flt.app.FloatMainApplication application;
    private final Prj project;
    private final SessionContext context;

    public ProjectController(com.drarovan.flt.app.FloatMainApplication application, Prj project, SessionContext context) {
        super(java.util.EnumSet.noneOf(com.drarovan.flt.app.ViewOption.class));
        assert Assert.check(application != null && project != null);
        this.application = application;
        this.project = project;
        this.context = context;
        // The controller is also the document view of its project.
        bind((DocumentContext) project, com.drarovan.flt.document_view_settings.DocumentViewSettings.createDefault());
    }

    @Override
    public Prj getProject() {
        return project;
    }

    /** The preferences of the application the project belongs to. */
    public Object getPreferences() {
        return application.getPreferences();
    }
}
