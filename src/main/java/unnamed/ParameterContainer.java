package unnamed;

/**
 * Adds no members of its own beyond ParameterBase.
 */
public interface ParameterContainer extends ParameterBase2 {

    /** The colour of the signal this container carries, which picks its merge and modify modes. */
    ParamColor getColor();

    /** The owner this container is attached to; null for a container nothing owns. */
    ParameterOwner getOwner();

    /** Attaches the content whose source feeds this container's parameters; null detaches it. */
    void attach(SourceContent content);

    /** Connects the container's cable to the port, which then feeds it; null disconnects the cable. */
    void setSource(CablePort port);

    /** The name the container is shown under: its owner's; null for a container nothing owns. */
    default String getDisplayName() {
        final ParameterOwner owner = getOwner();
        return owner != null ? owner.getDisplayName() : null;
    }

    /** The object this container's parameters come from, which a widget binds to: its owner. */
    default Object getSourceObject() {
        return getOwner();
    }

    /** The track node the container belongs to: the one its owner stands for or holds; null for none. */
    default TrackNode getTrackNode() {
        final ParameterOwner owner = getOwner();
        return owner != null ? (TrackNode) owner.getAdapter(TrackNode.class) : null;
    }

    /** The object the links of a module dropped on this port are restored on. */
    Object getLinkTarget();

    /** The nearest object of the type that holds this port (the module it belongs to), or null. */
    Object findParent(Class type);

    /** The nearest ancestor of the type, as findParent. */
    Object getAncestor(Class type);

    /** The port that feeds this one, or null. */
    Object getSourcePort();
}
