package unnamed;

/**
 * An event on a timeline, from its start to its end; an event without length ends where it starts.
 */
public interface TimelineEvent {

    double getStart();

    default double getEnd() {
        return getStart();
    }
}
