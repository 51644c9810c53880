package unnamed;

/**
 * Something that handles events for a node. It adds no members of its own.
 */
public interface HandlerBase {
}
