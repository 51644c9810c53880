package unnamed;

/**
 * Marker type that FilterMarker extends; it declares no members.
 */
public interface FilterElement {
}
