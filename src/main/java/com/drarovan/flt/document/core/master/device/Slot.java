package com.drarovan.flt.document.core.master.device;

/**
 * A routing slot of a device graph: the index it sits at and the target it routes to.
 */
public class Slot {

    private Object target;
    private int index;

    public Object getTarget() {
        return target;
    }

    public void setTarget(final Object target) {
        this.target = target;
    }

    /** Routes the slot back to target, the default of its index. */
    public void resetTarget(final Object target) {
        this.target = target;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }
}
