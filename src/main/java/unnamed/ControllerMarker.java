/*
 * Marker interface adding no members to ControllerMarkerBase.
 */
package unnamed;

public interface ControllerMarker extends ControllerMarkerBase
{
}
