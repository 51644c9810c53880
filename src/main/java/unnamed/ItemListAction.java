/*
 * Defers writing an item list: write passes the writer, the stored items and the enabled flag to
 * the owner's applyItems.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;

import java.util.List;

class ItemListAction extends ProductDefinition {

    final ItemListOwner owner;
    final List items;
    final boolean enabled;

    ItemListAction(final ItemListOwner owner, final List items, final boolean enabled) {
        super();
        this.owner = owner;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    protected void write(final MessageWriter writer) {
        owner.applyItems(writer, items, enabled);
    }
}
