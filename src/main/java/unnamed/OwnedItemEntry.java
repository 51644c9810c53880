package unnamed;

/**
 * An entry of an item owner's list, as ItemListPopulator writes it: the state it carries holds
 * the items written for the entry.
 */
public interface OwnedItemEntry {

    OwnedItemState getState();
}
