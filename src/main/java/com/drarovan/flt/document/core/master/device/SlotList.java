package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The input slots of a handle in a device graph, in input order.
 */
public class SlotList {

    private final List<Slot> slots = new ArrayList<Slot>();

    /** A list of count empty slots. */
    public SlotList(final int count) {
        for (int i = 0; i < count; i++)
            slots.add(new Slot());
    }

    public List<Slot> getItems() {
        return Collections.unmodifiableList(slots);
    }

    public Slot getSlot(final int index) {
        return slots.get(index);
    }
}
