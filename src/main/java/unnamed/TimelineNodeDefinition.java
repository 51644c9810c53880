package unnamed;

/**
 * The definition of a timeline node as its type: a styled-component type of the type ladder that
 * is also the node's Definition. Each concrete node names its own.
 */
public abstract class TimelineNodeDefinition extends PeerStyle implements Definition {

    protected TimelineNodeDefinition(final String name, final int id) {
        super(name, id);
    }
}
