package unnamed;

/**
 * An item in a tree of the project: a clip, note, group or list entry seen by the editors. It
 * knows its place on the timeline and in the track tree, the project it belongs to, and the value
 * it stands for.
 */
public interface TreeItem extends ChildNode {

    /** The top of the item in the view. */
    double getTop();

    double getHeight();

    /** Where the item starts on the timeline. */
    double getStart();

    /** Where the item ends on the timeline. */
    double getEnd();

    /** How far the item may be moved back before it reaches its container's start. */
    double getMaxShift();

    /** What it costs to process the item. */
    double getCost();

    boolean isActive();

    /** Whether the item only separates other items and stands for nothing. */
    boolean isSeparator();

    Object getValue();

    Object getKey();

    Object getTarget();

    <T> T findAncestor(Class<T> type);

    Project getProject();

    /** The project that owns the item, also while it is not attached to it. */
    Project getOwnerProject();

    Object getOwnerDocument();

    TypedNode getTypedNode();

    /** The track node the item lies in. */
    TypedNode getTrackNode();

    /** The top node of the tree the item lies in. */
    TypedNode getRootNode();

    /** Whether the item is muted, so that actions on a selection leave it out. */
    boolean isMuted();
}
