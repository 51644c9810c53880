package unnamed;

/**
 * A node that signals flow through.
 */
public interface SignalNode {
}
