package unnamed;

/**
 * A track container whose device the program runs itself, with no plug-in (a native device); its
 * device panel shows an instrument window.
 */
public interface InstrumentContainer extends TrackContainer {
}
