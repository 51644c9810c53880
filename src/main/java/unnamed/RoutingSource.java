package unnamed;

/**
 * A source that a selector routes from: a track, a device output, an input or a node built for
 * one. It lies in a project, may be routed further, and keeps the fallback table of the
 * selectors that used it.
 */
public abstract class RoutingSource extends Owner implements HandlerMarker2, SignalSource {

    private final FallbackSourceTable fallback = new FallbackSourceTable();

    protected RoutingSource() {
    }

    /**
     * A copy of the source that belongs to no selector.
     */
    public abstract RoutingSource duplicate();

    public Project getProject() {
        return (Project) getAncestor(Project.class);
    }

    /**
     * Where the selectors that used this source keep it per project.
     */
    public FallbackSourceTable getFallback() {
        final Project project = getProject();
        if (project != null)
            fallback.put(project, this);
        return fallback;
    }

    /**
     * Whether the source can be routed further; routable sources cannot feed back.
     */
    public boolean isRoutable() {
        return false;
    }

    /**
     * The selection that stands for the source.
     */
    public Object getId() {
        return this;
    }
}
