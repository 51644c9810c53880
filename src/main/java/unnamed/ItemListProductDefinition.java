/*
 * Writes the track name of each note item to a message writer, one item per name, in the
 * collection's iteration order.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.Collection;

class ItemListProductDefinition extends ProductDefinition {
    final ItemOwner owner;
    final Collection<NoteItem> items;

    ItemListProductDefinition(ItemOwner owner, Collection<NoteItem> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    protected void write(MessageWriter writer) {
        // An empty collection writes nothing.
        for (NoteItem item : items) {
            writer.writeItem(item.getTrack().getName());
        }
    }
}
