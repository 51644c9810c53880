package unnamed;

/**
 * Converts times into the units and positions of the timeline a time source is read for.
 */
public interface TimeContext {

    /** The time in this context's units. */
    long convert(long time);

    /** The position of time on this context's timeline. */
    long toPosition(long time);

    /** The clip the times are read for: its notes, the track it sits on and its owner. */
    OwnerReference getContext();
}
