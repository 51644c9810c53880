package unnamed;

/**
 * A short message that appears over a window for a moment.
 */
public class NotificationPopup {

    private final NotificationImpl notification;

    private NotificationPopup(NotificationImpl notification) {
        this.notification = notification;
    }

    public static NotificationPopup create(NotificationImpl notification) {
        return new NotificationPopup(notification);
    }

    public void show(MainWindow parent) {
        Assert.log.info(notification.getText());
    }
}
