/*
 * Marker interface that declares no members beyond those of ExtendedMarkerBase.
 */
package unnamed;

public interface ExtendedMarker2 extends ExtendedMarkerBase {
}
