package unnamed;

/**
 * A node created for an event of an envelope.
 */
public interface EventNode {
}
