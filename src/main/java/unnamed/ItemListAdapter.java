package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Listens to a slot container's clip list and keeps its visibleItems in step. On insert, it builds
 * a track from the clip's resolved key, records the track in itemByClip and places it at the
 * clip's index. Before a removal, it takes the clip's track out of the map and drops it from
 * visibleItems.
 */
class ItemListAdapter extends SelectionChangeListener
{

    final AbstractSlotContainer owner;

    ItemListAdapter(final AbstractSlotContainer slotContainer) {
        this.owner = slotContainer;
    }


    protected void addItem(final MessageList list, final Context2 clip, final int n) {
        // The track goes to the same index as its clip, so visibleItems follows the source's
        // order.
        final NoteTrackBase noteTrackBase = (NoteTrackBase) this.owner.createItem((Context2) this.owner.resolveKey(clip));
        this.owner.itemByClip.put(clip, noteTrackBase);
        this.owner.visibleItems.add(n, noteTrackBase);
    }


    protected void removeItem(final MessageList list, final Context2 clip, final int n) {
        this.owner.visibleItems.remove(this.owner.itemByClip.remove(clip));
    }

    @Override
    protected void aboutToRemoveItem(final MessageList list, final Object o, final int n) {
        this.removeItem(list, (Context2) o, n);
    }

    @Override
    protected void insertedItem(final MessageList list, final Object o, final int n) {
        this.addItem(list, (Context2) o, n);
    }
}
