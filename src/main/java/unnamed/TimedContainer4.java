package unnamed;

/**
 * The track of timed events that an event belongs to.
 */
public interface TimedContainer4 extends TrackInfo {
    /** Detaches the event; notify says whether listeners are told. */
    void detach(Object event, boolean notify);

    /** The track's id, as a list of tracks writes it. */
    java.util.UUID getId();

    /** The tempo map the track's times are mapped with. */
    TempoMap getMapping();
}
