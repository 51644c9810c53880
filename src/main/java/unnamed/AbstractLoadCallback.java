package unnamed;

/**
 * Base of the callbacks of a load into a project.
 */
public abstract class AbstractLoadCallback {
    private final Project project;
    private final boolean interactive;

    protected AbstractLoadCallback(final Project project, final boolean interactive) {
        this.project = project;
        this.interactive = interactive;
    }

    public Project getProject() {
        return this.project;
    }

    /** True when the load was started by the user and may ask questions. */
    public boolean isInteractive() {
        return this.interactive;
    }
}
