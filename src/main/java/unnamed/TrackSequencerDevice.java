package unnamed;

/**
 * The device of a track that sequences its clips; every track shares the prototype's settings.
 */
public class TrackSequencerDevice extends com.drarovan.ramona.core.Node {

    private static final TrackSequencerDevice PROTOTYPE = new TrackSequencerDevice();

    /** The device new tracks start from. */
    public static TrackSequencerDevice getPrototype() {
        return PROTOTYPE;
    }
}
