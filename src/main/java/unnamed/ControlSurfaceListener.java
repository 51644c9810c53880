/*
 * Marker interface that adds no members to SurfaceListener.
 */
package unnamed;

public interface ControlSurfaceListener extends SurfaceListener{
}
