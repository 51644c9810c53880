package unnamed;

/**
 * The mixer of a device seen as a handle: a routable node of the device graph.
 */
public interface MixerHandle {

    /**
     * Attaches the routing node of a clip to the mixer, so the clip plays through it; answers what
     * the node was attached as.
     */
    Object attach(Object routingNode);

    /** The group that holds the mixer. */
    com.drarovan.ramona.core.Group getParentGroup();
}
