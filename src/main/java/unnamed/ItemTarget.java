package unnamed;

/**
 * An item a timeline edit reaches: a filter or an item of the timeline.
 */
public interface ItemTarget {
    /** Sets the point of the item to x and y. */
    void setPoint(double x, double y, Object context);

    /** Marks the item of the owner as removed or back. */
    void markRemoved(Object ownerId, boolean removed);
}
