package unnamed;

/**
 * A node as its views see it: the node itself, or the descriptor of its kind (D69: an interface,
 * so descriptors and nodes can both be one).
 */
public interface NodeView extends Meter, Grouping {
}
