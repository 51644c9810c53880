package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications the application is showing, oldest first.
 */
public class Notifications {

    private final List<Notification> shown = new ArrayList<>();

    public synchronized void add(Notification notification) {
        shown.add(notification);
    }

    public synchronized void remove(Notification notification) {
        shown.remove(notification);
    }

    /**
     * The oldest shown notification of the given type, or null.
     */
    public synchronized Notification getFirst(Class type) {
        for (Notification notification : shown) {
            if (type.isInstance(notification)) {
                return notification;
            }
        }
        return null;
    }
}
