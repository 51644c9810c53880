/*
 * Writes, in list order, the state items of each entry in its list to a MessageWriter.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

class ItemListPopulator extends ProductDefinition {
    final List items;
    final ItemOwner owner;

    ItemListPopulator(final ItemOwner owner, final List list) {
        this.owner = owner;
        this.items = list;
    }

    @Override
    protected void write(final MessageWriter writer) {
        // Each element is cast to OwnedItemEntry, so any other type throws ClassCastException
        // partway through writing.
        for (final OwnedItemEntry entry : (List<OwnedItemEntry>) this.items) {
            writer.write(entry.getState().getItems());
        }
    }
}
