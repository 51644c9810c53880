package unnamed;

/**
 * Marker type that TrackMarker extends; it declares no members.
 */
public interface TrackMarkerBase {
}
