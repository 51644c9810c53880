package unnamed;

/**
 * TODO
 */
public class ControlSurfaceDriver {
}
