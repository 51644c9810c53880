package unnamed;

/**
 * Marker type that ControlSurfaceListener extends; it declares no members.
 */
public interface SurfaceListener {
}
