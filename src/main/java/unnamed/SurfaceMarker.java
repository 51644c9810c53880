/*
 * Marker interface that declares no members beyond those of SurfaceMarkerBase.
 */
package unnamed;

public interface SurfaceMarker extends SurfaceMarkerBase {
}
