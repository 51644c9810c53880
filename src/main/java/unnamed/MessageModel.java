package unnamed;

/**
 * A model that a view shows as a list of messages or items, such as a document's selection.
 */
public interface MessageModel {
}
