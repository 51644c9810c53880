package unnamed;

/**
 * Marker type that ValueHolderMarker extends; it declares no members.
 */
public interface ValueStateMarker {
}
