package unnamed;

/**
 * Marker type that OscillatorMarker extends; it declares no members.
 */
public interface OscillatorElement {
}
