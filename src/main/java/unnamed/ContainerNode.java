package unnamed;

/**
 * Element marker that adds no members.
 */
public interface ContainerNode extends Element {

    /** The host the container runs in. */
    Host getHost();

    /** The object that owns the container. */
    Owner getOwner();

    /** The device the container belongs to. */
    Object getDevice();

    Track4 getEventContext();

    BaseObject asBaseObject();

    Clip2 getStateContext();

    /** The child at the given index. */
    HandlerMarker2 getChildAt(int index);
}
