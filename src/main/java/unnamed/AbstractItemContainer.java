/*
 * Keeps an ordered list of Items and tells both the container's ancestors and any registered
 * listeners about each insertion, removal and clear. The list is created on the first insertion
 * and set back to null by clearItems, and every reader treats null as empty. Listener sets live in
 * one static map keyed by container and shared by all instances. A set is added on the first
 * addListener and dropped when it becomes empty or when the container is disposed. Most methods
 * assert that they run on the owner thread.
 */
package unnamed;

import com.drarovan.flt.prefs.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractItemContainer extends com.drarovan.ramona.core.Group implements ParameterSource2 {
    // listener sets per container, created on first registration
    private static HashMap listeners;
    /**
     * Null until the first insertion and again after clearItems; size, getItems and indexOf all
     * read null as empty.
     */
    protected List items;

    protected AbstractItemContainer() {
    }

    protected final void initBase() {
    }

    @Override
    public void dispose() {
        assert Checks.check(!isAttached());
        // Removes this container's entry from the shared static map so the map no longer refers to
        // a disposed container.
        if (listeners != null)
            listeners.remove(this);

        super.dispose();
    }

    public Node getNode() {
        return (Node) ItemContainerType.instance.toNode((com.drarovan.ramona.core.Context2) (Node) this);
    }

    public ItemContainerType getContext() {
        return ItemContainerType.instance;
    }

    public List getItems() {
        assert Checks.check(isOwnerThread());

        // The read-only view makes every change go through addItemAt, removeItemAt or clearItems,
        // which send the notifications.
        return items == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(items);
    }

    public com.drarovan.ramona.core.Handle getHandle() {
        assert Checks.check(isOwnerThread());

        // Builds a new Handle on each call, pairing this container with its context's scope;
        // listener registration and removal both use one.
        return new com.drarovan.ramona.core.Handle(this, getContext().getScope());
    }

    public int size() {
        assert Checks.check(isOwnerThread());

        return items == null ? 0 : items.size();
    }

    public Item getItem(int index) {
        assert Checks.check(index >= 0);
        assert Checks.check(index < size());
        assert Checks.check(isOwnerThread());

        return (Item) items.get(index);
    }

    public int indexOf(PluginMarker marker) {
        assert Checks.check(marker != null);
        assert Checks.check(marker instanceof Item);
        assert Checks.check(isOwnerThread());

        // Returns -1 when no list exists yet, which is also what List.indexOf gives for a marker
        // it does not hold.
        return items == null ? -1 : items.indexOf(marker);
    }

    public void insertItem(Item item, int index) {
        assert Checks.check(isOwnerThread());

        addItemAt(item, index);
    }

    public final void appendItem(Item item) {
        assert Checks.check(isOwnerThread());

        // Appends by inserting at size(): with 3 items the new one goes to index 3, and it passes
        // through insertItem, so a subclass override of insertItem also applies to appends.
        insertItem(item, size());
    }

    public void addItemAt(Item item, int index) {
        // A null item is rejected with an exception even when assertions are disabled, unlike the
        // other preconditions.
        if (item == null)
            throw new IllegalArgumentException();

        assert Checks.check(items == null || !items.contains(item));
        assert Checks.check(item.getParent() == null);
        assert Checks.check(index >= 0 && index <= size());
        assert Checks.check(isOwnerThread());

        if (items == null)
            items = new ArrayList();

        // The order is fixed: ancestors hear of the insertion before the list changes, then the
        // item is stored, attached to the scope with this container as its parent and passed to
        // onItemAdded, and only then are listeners told that one item was inserted at index.
        notifyInserting(getContext().getScope(), this, item, index);
        items.add(index, item);
        item.attach(getContext().getScope(), this);
        onItemAdded(item);
        if (listeners != null) {
            ListenerSet ls = (ListenerSet) listeners.get(this);
            if (ls != null)
                ls.fireInserted(new com.drarovan.ramona.core.Handle(this, getContext().getScope()), index, 1);
        }
    }

    protected void removeItemAt(Item item, int index, boolean rebinding) {
        assert Checks.check(item != null);
        assert Checks.check(items != null);
        assert Checks.check(items.contains(item));
        assert Checks.check(item.getParent() == this);
        assert Checks.check(index >= 0 && index < items.size());
        assert Checks.check(((Item) items.get(index)).equals(item));
        assert Checks.check(isOwnerThread());

        notifyRemoving(getContext().getScope(), this, item, index, rebinding);
        // Listeners receive the removal before the item leaves the list, so during fireRemoved the
        // item is still stored at index.
        if (listeners != null) {
            ListenerSet ls = (ListenerSet) listeners.get(this);
            if (ls != null)
                ls.fireRemoved(new com.drarovan.ramona.core.Handle(this, getContext().getScope()), index, 1);
        }
        items.remove(index);
        // Clearing the item's observer and parent lets it be added again, because addItemAt
        // requires a null parent.
        item.attach((AtomObserver) null, (com.drarovan.ramona.core.Group) null);
    }

    protected void clearItems() {
        assert Checks.check(isOwnerThread());

        // Nothing is sent for an empty container or one that never held items.
        if (items == null || items.isEmpty())
            return;

        notifyClearing(getContext().getScope(), this);
        if (listeners != null) {
            ListenerSet ls = (ListenerSet) listeners.get(this);
            if (ls != null)
                ls.fireRemoved(new com.drarovan.ramona.core.Handle(this, getContext().getScope()), 0, items.size());
        }
        // The loop's update step detaches each item, so the loop body is empty.
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ((Item) iterator.next()).attach((AtomObserver) null, (com.drarovan.ramona.core.Group) null))
            ;
        // Returns the container to its initial state with no list, and size() reports 0.
        items = null;
    }

    public void addListener(BooleanValue2 listener) {
        assert Checks.check(listener != null);
        assert Checks.check(isOwnerThread());
        // Listeners may be registered only while the container is not attached.
        assert Checks.check(!isAttached());
        if (listeners == null)
            listeners = new HashMap();
        ListenerSet ls = (ListenerSet) listeners.get(this);
        if (ls == null) {
            ls = new ListenerSet();
            listeners.put(this, ls);
        }
        ls.add(getHandle(), listener);
    }

    public void removeListener(BooleanValue2 listener) {
        assert Checks.check(listener != null);
        assert Checks.check(isOwnerThread());
        assert Checks.check(listeners != null);
        if (listeners != null) {
            ListenerSet ls = (ListenerSet) listeners.get(this);
            if (ls != null) {
                ls.remove(getHandle(), listener);
                // An empty set is dropped from the map, and the next addListener creates a fresh
                // one.
                if (ls.isEmpty())
                    listeners.remove(this);
            }
        }
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return (com.drarovan.ramona.core.Group) getNode();
    }

    @Override
    public Device2 asDevice() {
        return getContext();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext() {
        return getNode();
    }

    @Override
    public Clip2 asClip() {
        return getContext();
    }

    @Override
    public Object clone() {
        return getNode();
    }

    /** Hands this container's source context on to an item just added to it. */
    protected void onItemAdded(Item item) {
        onChildAdded(item);
    }

    /** Tells this container and its ancestors that its item list under key is about to be emptied. */
    protected void notifyClearing(Object key, com.drarovan.ramona.core.Group owner) {
        notifyChildrenCleared(key, owner);
    }
}
