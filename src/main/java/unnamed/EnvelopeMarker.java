package unnamed;

/**
 * Declares nothing itself and only extends EnvelopeElement.
 */
public interface EnvelopeMarker extends EnvelopeElement {}
