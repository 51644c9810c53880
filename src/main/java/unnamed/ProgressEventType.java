package unnamed;

/**
 * Descriptor of the progress event, message type 79.
 */
public class ProgressEventType extends RequestDescriptor {
    public static final ProgressEventType INSTANCE = new ProgressEventType();

    private ProgressEventType() {
        super("progress_event", 79, "events", null);
    }
}
