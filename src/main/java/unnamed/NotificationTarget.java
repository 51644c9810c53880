package unnamed;

/**
 * TODO
 */
public interface NotificationTarget {
}
