package unnamed;

/**
 * The item an owner reference finds at a locator (OwnerReference.lookup): its point can be set
 * and it can be marked removed for an owner.
 */
public interface ReferencedItem {
    /** Sets the point of the item to x and y. */
    void setPoint(double x, double y, Object context);

    /** Marks the item of the owner as removed or back. */
    void markRemoved(Object ownerId, boolean removed);
}
