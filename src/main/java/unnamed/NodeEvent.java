package unnamed;

/**
 * An event a node sends to its event listeners, naming the node it comes from.
 */
public class NodeEvent {

    private final Object source;

    public NodeEvent(final Object source) {
        this.source = source;
    }
}
