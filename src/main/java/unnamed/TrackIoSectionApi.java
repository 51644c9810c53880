package unnamed;

/**
 * The type of the input and output section of an arranger track header.
 */
public interface TrackIoSectionApi {
}
