/*
 * Product definition holding a clip collection and its ClipSelectionHandler; writing emits each
 * clip source's device base in the collection's iteration order.
 */
package unnamed;

import java.util.Collection;

class ClipSelectionUpdater extends com.drarovan.ramona.core.ProductDefinition {
    final Collection clips;
    final ClipSelectionHandler owner;

    ClipSelectionUpdater(ClipSelectionHandler handler, Collection collection) {
        super();

        owner = handler;
        clips = collection;
    }

    @Override
    protected void write(com.drarovan.ramona.core.MessageWriter writer) {
        // Elements are cast to ClipEntry, so an element of another type throws ClassCastException.
        for (ClipEntry clip : (Collection<ClipEntry>) clips) {
            writer.write(clip.getSource().asDeviceBase());
        }
    }
}
