package unnamed;

public class ControlSurfaceProjects {
}
