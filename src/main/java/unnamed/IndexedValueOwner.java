package unnamed;

import com.drarovan.ramona.core.ObjectCollection;

/**
 * What an index selection belongs to: the items it chooses among that are in use, held as an
 * observable collection, so a view can follow whether one of them is used.
 */
public interface IndexedValueOwner {

    /** The items in use; listeners hear each item added or removed. */
    ObjectCollection getItems();
}
