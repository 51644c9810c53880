package unnamed;

/**
 * The slot a device or channel sits in, seen as a node.
 */
public interface SlotNode {
}
