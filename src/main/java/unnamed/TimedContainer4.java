package unnamed;

/**
 * The track of timed events that an event belongs to.
 */
public interface TimedContainer4 {
    /** Detaches the event; notify says whether listeners are told. */
    void detach(Object event, boolean notify);

    /** The tempo map the track's times are mapped with. */
    TempoMap getMapping();
}
