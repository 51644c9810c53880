package unnamed;

/**
 * Marker type that ItemMarker2 extends; it declares no members.
 */
public interface KeyMarker {
}
