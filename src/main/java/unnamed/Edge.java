package unnamed;

/**
 * An edge of an event, such as the side a warp marker is inserted at. It adds no members of its
 * own.
 */
public interface Edge {
}
