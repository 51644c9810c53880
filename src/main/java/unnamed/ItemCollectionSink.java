/*
 * Item container that takes items one at a time or in bulk, and returns them as a set.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ItemCollectionSink extends ItemContainer {
    void add(CollectionItem item);

    void addAll(Collection items);

    Set getItems();
}
