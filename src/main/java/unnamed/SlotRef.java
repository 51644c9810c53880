package unnamed;

import com.drarovan.flt.document.core.master.device.Slot;

/**
 * Where a slot takes its input from: a handle and the index of its output. A linked reference
 * makes a permanent edge when the graph is rebuilt.
 */
public class SlotRef {
    private final BaseHandle target;
    private final int index;
    private boolean linked;

    public SlotRef(BaseHandle target, int index) {
        this.target = target;
        this.index = index;
    }

    /** The place the slot is routed to now. */
    public SlotRef(Slot slot) {
        this((BaseHandle) slot.getTarget(), slot.getIndex());
    }

    public BaseHandle getTarget() {
        return target;
    }

    public int getIndex() {
        return index;
    }

    public boolean isLinked() {
        return linked;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }
}
