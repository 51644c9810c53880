/*
 * Marker interface adding no members to ControlMarkerBase.
 */
package unnamed;

public interface ControlMarker extends ControlMarkerBase
{
}
