package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.drarovan.ramona.core.Group;

import unnamed.AttachedTarget;
import unnamed.BaseItem;

/**
 * The node a device is attached to, known by the id of the package it comes from. While
 * connected, the node holds the items of the list it is attached to and applies each change of
 * that list in its place.
 */
public class AttachedNode extends BaseItem implements AttachedTarget {

    private final String id;
    private final List<Object> items = new ArrayList<>();
    private boolean connected;
    private boolean busy;

    public AttachedNode(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Starts applying the changes of the list the node is attached to. */
    public void connect() {
        connected = true;
        refresh();
    }

    public void disconnect() {
        connected = false;
    }

    /** Lets go of the items; the node holds none until it is connected again. */
    public void release() {
        assert !connected;
        items.clear();
    }

    /** True while the node applies a change. */
    public boolean isBusy() {
        return busy;
    }

    /**
     * Applies the change of item at position: an item the node holds is taken out, any other is
     * put in at position.
     */
    public void applyItem(final Object item, final int position) {
        busy = true;
        try {
            if (!items.remove(item)) {
                items.add(Math.max(0, Math.min(position, items.size())), item);
            }
        } finally {
            busy = false;
        }
    }

    /** Takes item out of the node's items. */
    public void releaseItem(final Object item, final int index) {
        if (index >= 0 && index < items.size() && items.get(index) == item) {
            items.remove(index);
        } else {
            items.remove(item);
        }
    }

    /** Drops the items that no longer exist. */
    public void refresh() {
        items.removeIf(item -> item instanceof Group && ((Group) item).isDisposed());
    }

    /** True when the node holds no item twice and none that is gone. */
    public boolean isConsistent() {
        return new HashSet<>(items).size() == items.size()
            && items.stream().noneMatch(item -> item instanceof Group && ((Group) item).isDisposed());
    }
}
