/*
 * Device list that can also hold a single slot device at the position stored in index. When the
 * slot is present and attached, it is in the list at that position. Positions that callers pass to
 * insertAt and removeAt leave the slot out, so the methods here shift those positions past the
 * slot and keep index pointing at it as items move. restoreSlot and releaseSlot put the slot back
 * into the list or take it out. clearSlot turns the slot into an ordinary list item.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.ArrayList;
import java.util.List;

import unnamed.Asserts;

public class OptionalSlotDevice extends ChainSlotBase {

    /**
     * Runs init and then completeInit, and asserts that the device is valid before returning it.
     */
    public static OptionalSlotDevice create(final DeviceHost target, final int index, final Object name, final Object callback) {
        OptionalSlotDevice device = new OptionalSlotDevice();
        device.init(target, index, name, callback);
        device.completeInit();
        assert Asserts.check(device.isValid());
        return device;
    }

    protected OptionalSlotDevice() {
    }

    protected final void init(final DeviceHost target, final int index, final Object name, final Object callback) {
        super.initialize(target, name, callback);
        this.setIndex(index);
    }

    @Override
    protected void removeAt(final ChainDevice device, final int index) {
        assert Asserts.check(this.isActive());
        // Removing an item before the slot moves the slot down one place: with index 3, removing
        // at 1 leaves index 2.
        if (index < this.index) {
            --this.index;
        }
        assert Asserts.check(this.index >= 0);
        this.list.remove(device);
    }

    @Override
    protected void insertAt(final ChainDevice device, final int index) {
        // Without a slot, the position is used as given. With a slot, positions past it go one
        // further: with the slot at 2, inserting at 4 lands at list position 5.
        if (this.slot == null) {
            this.list.add(device, index);
        } else if (index <= this.index) {
            this.list.add(device, index);
        } else {
            this.list.add(device, index + 1);
        }
        // Inserting at or before the slot pushes it back: with index 2, inserting at 1 makes index
        // 3.
        if (index <= this.index) {
            ++this.index;
        }
        assert Asserts.check(this.index >= 0);
    }

    @Override
    protected void restoreSlot() {
        if (this.slot != null && this.attached) {
            this.list.set(this.slot, this.index);
        }
    }

    @Override
    protected void releaseSlot() {
        if (this.slot != null && this.attached) {
            this.list.remove(this.slot);
        }
    }

    @Override
    protected void clearSlot() {
        assert Asserts.check(this.slot != null);
        assert Asserts.check(this.slot.getContainer().getOwner() == this.getOwner());
        assert Asserts.check(this.isInSlot());
        // Detaches the slot's container, clears the slot state, drops the slot's owner, and then
        // inserts the slot into the list at index as an ordinary item.
        this.slot.getContainer().detach();
        ChainDevice slot = this.slot;
        this.clearSlotState();
        slot.setOwner((Object) null);
        this.list.insert(slot, this.index, false, null);
    }

    @Override
    protected void onAdd(final ChainDevice child) {
        super.onAdd(child);
        child.checkProject();
    }

    @Override
    protected List snapshotList() {
        // Builds a copy with the slot placed before the item at index. The check after the loop
        // covers a slot at the end: the list [A, B] with index 2 gives [A, B, S].
        List elements = new ArrayList();
        int p = 0;
        while (p < this.list.size()) {
            if (p == this.index && this.slot != null) {
                elements.add(this.slot);
            }
            elements.add(this.list.get(p));
            ++p;
        }
        if (p == this.index && this.slot != null) {
            elements.add(this.slot);
        }
        return elements;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        // Whenever a slot is present and attached, the list entry at index must be the slot
        // itself.
        assert Asserts.check((this.slot != null && this.attached) ? this.list.getAt(this.index) == this.slot : true);
    }

}
