package unnamed;

/**
 * TODO
 */
public interface NotificationFilter {
}
