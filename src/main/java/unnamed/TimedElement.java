package unnamed;

/**
 * Marker type that TimedMarker extends; it declares no members.
 */
public interface TimedElement {
}
