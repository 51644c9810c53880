package unnamed;

/**
 * The device chain a note output sits in, seen from the output: a track container whose label is
 * the chain's preset name.
 */
public interface OutputChain extends TrackContainer {

    /** The label showing the chain's preset name. */
    LabelValue presetNameMap();
}
