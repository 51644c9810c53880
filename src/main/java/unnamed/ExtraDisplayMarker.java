package unnamed;

/**
 * Marker type that ExtraDisplayItem extends; it declares no members.
 */
public interface ExtraDisplayMarker {
}
