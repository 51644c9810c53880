package unnamed;

/**
 * The child nodes of a node, in order.
 */
public interface ChildList extends MessageList {
}
