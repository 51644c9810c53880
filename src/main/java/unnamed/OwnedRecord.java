package unnamed;

/**
 * A record of a library index that belongs to an owner.
 */
public interface OwnedRecord {

    RecordOwner getItems();

    boolean containsItem(RecordOwner owner);

    /** The number of items of the owner that the record holds. */
    int count();
}
