package unnamed;

/**
 * Marker type that HandleMarker extends; it declares no members.
 */
public interface HandleElement {
}
