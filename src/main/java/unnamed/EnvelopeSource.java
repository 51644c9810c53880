package unnamed;

/**
 * An envelope source, as the timeline code reads it.
 */
public interface EnvelopeSource {
    /** The track the envelope belongs to, as the provider of the label its header shows. */
    ContextProvider getTrack();
}
