package unnamed;

/**
 * Descriptor of the log message event, message type 78.
 */
public class LogMessageEventType extends RequestDescriptor {
    public static final LogMessageEventType INSTANCE = new LogMessageEventType();

    private LogMessageEventType() {
        super("log_message_event", 78, "events", null);
    }
}
