/*
 * Holds a project and a collection until write is called. Then LauncherClipOps.recordClipSlots
 * records them into the given message writer.
 */
package unnamed;

import java.util.Collection;

final class CollectionDispatcher extends com.drarovan.ramona.core.ProductDefinition {
    final Project target;
    final Collection items;

    CollectionDispatcher(Project target, Collection items) {
        this.target = target;
        this.items = items;
    }

    @Override
    protected void write(com.drarovan.ramona.core.MessageWriter writer) {
        LauncherClipOps.recordClipSlots(writer, this.target, this.items);
    }
}
