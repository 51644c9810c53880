package unnamed;

/**
 * A child of a container node, known by the tag it is stored under.
 */
public interface ChildNode extends HandlerMarker2 {

    String getTag();

    /** The name of the child: the tag it is stored under, which names its parameter. */
    default String getName() {
        return getTag();
    }
}
