package unnamed;

/**
 * An item whose ownership a tracker follows: it is told its tracker, and brings itself in line
 * with the item that owns it.
 */
public interface TrackedItem {

    void setTracker(OwnershipTracker tracker);

    void syncFrom(ItemSource owner);
}
