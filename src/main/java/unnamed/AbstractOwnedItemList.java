/*
 * Keeps a list of owned items and keeps the base collection tracking the targets those items point
 * at. Adding an item starts tracking its target if it is not tracked yet, and removing the last
 * item that points at a target stops tracking it. When a group is removed, every item aimed at
 * that group is dropped. Each update passes the whole list to the owner and then sends a change
 * notice. The owner also serves as the model context and the object source.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractOwnedItemList
extends TrackCollectionBase {
    private List items = new ArrayList();

    protected AbstractOwnedItemList() {
    }

    /**
     * Binds to the context and project first, then refreshes, so the refresh runs against the new
     * binding.
     */
    protected final void attach(TrackContext context, Project project) {
        super.bind(context, project);
        this.refresh();
    }

    protected boolean isOwnerActive() {
        return this.getOwner().isActive();
    }

    public abstract ItemOwner getOwner();

    public void addItem(OwnedItem item) {
        assert (Asserts.check(item != null));
        assert (Asserts.check(!this.items.contains(item)));
        // Every item must match the owner's active state, which is read through getOwner.
        assert (Asserts.check(item.isActive() == this.isOwnerActive()));
        TrackedObject target = item.getTarget();
        if (!this.isTracked(target)) {
            this.track(target);
        }
        this.items.add(item);
    }

    public void removeItem(OwnedItem item) {
        assert (Asserts.check(item != null));
        assert (Asserts.check(this.items.contains(item)));
        this.items.remove(item);
        TrackedObject target = item.getTarget();
        // keep tracking the target while another item still refers to it
        for (OwnedItem other : (List<OwnedItem>) this.items) {
            if (other.getTarget() != target) continue;
            return;
        }
        this.untrack(target);
    }

    @Override
    protected void onObjectRemoved(Group group, int index) {
        // Matching items are gathered first and removed in one step, because removing from the
        // list while iterating it would throw a ConcurrentModificationException. The base handler
        // runs afterwards.
        Set<OwnedItem> removed = new HashSet<OwnedItem>();
        for (OwnedItem item : (List<OwnedItem>) this.items) {
            if (item.getTarget() != group) continue;
            removed.add(item);
        }
        this.items.removeAll(removed);
        super.onObjectRemoved(group, index);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.items.clear();
    }

    @Override
    protected void onUpdate(double d) {
        this.getOwner().updateItems(this.items, d);
        this.notifyChanged();
    }

    @Override
    public ModelContext getModelContext() {
        return this.getOwner();
    }

    @Override
    public ObjectSource getObjectSource() {
        return this.getOwner();
    }
}
