package unnamed;

/**
 * An item whose ownership a tracker follows: it is told its tracker, and brings itself in line
 * with the item that owns it.
 */
public interface TrackedItem {

    OwnershipTracker getTracker();

    void setTracker(OwnershipTracker tracker);

    boolean isDisposed();

    void syncFrom(ItemSource owner);
}
