package unnamed;

/**
 * Marker type that NamedMarker extends; it declares no members.
 */
public interface MarkerSource {
}
