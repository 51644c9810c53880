package unnamed;

/**
 * An envelope model, as the timeline code reads it.
 */
public interface EnvelopeModel {
}
