package unnamed;

/**
 * Stops a visit of events at the event that was looked for.
 */
public class EventFoundException extends RuntimeException {
    private final EventRef event;

    public EventFoundException(final EventRef event) {
        super(null, null, false, false);
        this.event = event;
    }

    public EventRef getEvent() {
        return event;
    }
}
