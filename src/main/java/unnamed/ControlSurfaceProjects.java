package unnamed;

/**
 * Control surface projects, as its callers use it.
 */
public class ControlSurfaceProjects {

    public ControlSurfaceProjects() {
    }

    public static ControlSurfaceProjects create() {
        return new ControlSurfaceProjects();
    }
}
