package unnamed;

/**
 * A notification of the application: a short text for the user.
 */
public class NotificationImpl implements Notification {

    private final String text;

    public NotificationImpl(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
