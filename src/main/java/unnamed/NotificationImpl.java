package unnamed;

/**
 * A notification of the application: a short text for the user.
 */
public class NotificationImpl extends Notification {

    private final String text;

    public NotificationImpl(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getTitle() {
        return text;
    }
}
