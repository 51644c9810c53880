package unnamed;

public class ControlSurfaceHost {
}
