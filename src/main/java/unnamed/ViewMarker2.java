/*
 * Marker interface adding no members to ViewMarkerBase.
 */
package unnamed;

public interface ViewMarker2 extends ViewMarkerBase
{
}
