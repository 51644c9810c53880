package unnamed;

/**
 * Marker type that LinkedAccessor and LinkedMarker2 extend; it declares no members.
 */
public interface LinkedElement {
}
