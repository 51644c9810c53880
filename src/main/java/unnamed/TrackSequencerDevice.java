package unnamed;

/**
 * TODO
 */
public class TrackSequencerDevice {
}
