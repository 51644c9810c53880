package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * Makes one list equal to another with as few moves as possible.
 */
public class ListSynchronizer {
    private Object owner;

    public ListSynchronizer(final Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    /** Removes from current what target lacks and adds what it lacks, in the order of target. */
    public void synchronize(final List current, final List target) {
        current.retainAll(target);
        for (int i = 0; i < target.size(); i++) {
            final Object item = target.get(i);
            final int index = current.indexOf(item);
            if (index != i) {
                if (index >= 0) {
                    current.remove(index);
                }
                current.add(Math.min(i, current.size()), item);
            }
        }
    }
}
