package unnamed;

/**
 * A target that listeners can be added to and removed from, to be told of its changes.
 */
public interface NotificationTarget {

    void addListener(EventListener listener);

    void removeListener(EventListener listener);
}
