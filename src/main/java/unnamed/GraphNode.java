package unnamed;

/**
 * A node of the signal graph that devices and tracks build: what a device connects from.
 */
public interface GraphNode
{
}
