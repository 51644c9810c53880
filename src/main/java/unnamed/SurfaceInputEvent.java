package unnamed;

/**
 * Input that a control surface grab takes instead of the surface's driver: an event of an event
 * stream channel, or an action of a controller script.
 */
public class SurfaceInputEvent {

    private final EventStreamChannel channel;
    private final StreamEvent event;
    private final UserAction action;

    public SurfaceInputEvent(EventStreamChannel channel, StreamEvent event) {
        this.channel = channel;
        this.event = event;
        this.action = null;
    }

    public SurfaceInputEvent(UserAction action) {
        this.channel = null;
        this.event = null;
        this.action = action;
    }

    /** The channel the event came on, or null for a script action. */
    public EventStreamChannel getChannel() {
        return channel;
    }

    public StreamEvent getEvent() {
        return event;
    }

    /** The script action, or null for a stream event. */
    public UserAction getAction() {
        return action;
    }
}
