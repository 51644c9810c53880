package unnamed;

/**
 * The type of the mixer section of an arranger track header.
 */
public interface TrackMixerSectionApi {
}
