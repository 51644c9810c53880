package unnamed;

import com.drarovan.ramona.core.Controller;

/**
 * Controls a project for a session of the application: the project, the application it belongs
 * to and the session's context.
 */
public class ProjectController implements Controller {

    private final com.drarovan.flt.app.FloatMainApplication application;
    private final Prj project;
    private final SessionContext context;

    public ProjectController(com.drarovan.flt.app.FloatMainApplication application, Prj project, SessionContext context) {
        assert Assert.check(application != null && project != null);
        this.application = application;
        this.project = project;
        this.context = context;
    }

    public Prj getProject() {
        return project;
    }

    /** The preferences of the application the project belongs to. */
    public Object getPreferences() {
        return application.getPreferences();
    }
}
