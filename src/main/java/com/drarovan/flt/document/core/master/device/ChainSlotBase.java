package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.InvariantFailedException;
import java.util.ArrayList;
import java.util.List;
import unnamed.Asserts;

/**
 * A slot of a device chain that holds at most one device: the hooks that fill, clear and restore it.
 */
public abstract class ChainSlotBase extends com.drarovan.ramona.core.Group {
    protected void removeAt(ChainDevice device, int index) {
    }

    protected void insertAt(ChainDevice device, int index) {
    }

    protected void restoreSlot() {
    }

    protected void releaseSlot() {
    }

    protected void clearSlot() {
    }

    protected void onAdd(ChainDevice child) {
    }

    protected List snapshotList() {
        return null;
    }

    public void checkInvariants() throws InvariantFailedException {
    }
}
