package unnamed;

/**
 * Marker type that ItemMarker extends; it declares no members.
 */
public interface Identified {
}
