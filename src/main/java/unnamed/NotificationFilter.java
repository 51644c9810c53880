package unnamed;

/**
 * A filter of notifications that a document view controller registered for a view command.
 */
public interface NotificationFilter {

    boolean isOwnedBy(DocumentViewController controller);
}
