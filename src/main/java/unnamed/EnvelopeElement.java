package unnamed;

/**
 * Marker type that EnvelopeMarker extends; it declares no members.
 */
public interface EnvelopeElement {
}
