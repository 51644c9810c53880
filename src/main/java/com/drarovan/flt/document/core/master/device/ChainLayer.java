package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of a chain device: the slots that feed it, in order.
 */
public class ChainLayer {

    private final List<LayerSlot> slots = new ArrayList<>();

    public ChainLayer() {
    }

    public List<LayerSlot> getSlots() {
        return slots;
    }

    public void add(final LayerSlot slot) {
        slots.add(slot);
    }

    /**
     * Removes the slot; with dispose, the slot is also let go of for good.
     */
    public void remove(final LayerSlot slot, final boolean dispose) {
        if (slots.remove(slot) && dispose)
            slot.dispose();
    }
}
