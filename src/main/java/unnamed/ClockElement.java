package unnamed;

/**
 * Marker type that ClockMarker extends; it declares no members.
 */
public interface ClockElement {
}
