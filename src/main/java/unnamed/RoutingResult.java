package unnamed;

/**
 * The result of routing rules for a context in a project.
 */
public class RoutingResult implements RoutingResultBase, RoutingPlan, RoutingOutcome {

    private final RoutingContext context;
    private final Project project;
    private final boolean enabled;

    protected RoutingResult(final RoutingContext context, final Project project, final boolean enabled) {
        this.context = context;
        this.project = project;
        this.enabled = enabled;
    }

    public static RoutingResult create(final RoutingContext context, final Project project, final boolean enabled) {
        return new RoutingResult(context, project, enabled);
    }

    public RoutingContext getContext() {
        return context;
    }

    public Project getProject() {
        return project;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
