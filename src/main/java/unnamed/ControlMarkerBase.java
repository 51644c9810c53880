package unnamed;

/**
 * TODO
 */
public interface ControlMarkerBase {
}
