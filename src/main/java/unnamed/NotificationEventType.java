package unnamed;

/**
 * Descriptor of the notification event, message type 77.
 */
public class NotificationEventType extends RequestDescriptor {
    public static final NotificationEventType INSTANCE = new NotificationEventType();

    private NotificationEventType() {
        super("notification_event", 77, "events", null);
    }
}
