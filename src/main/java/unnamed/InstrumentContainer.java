package unnamed;

/**
 * A track container whose device is an instrument; its device panel shows an instrument window.
 */
public interface InstrumentContainer extends TrackContainer {
}
