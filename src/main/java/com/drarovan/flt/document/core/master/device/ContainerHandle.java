package com.drarovan.flt.document.core.master.device;

import unnamed.ChildKey;

/**
 * A handle that holds chains and child handles: the chain at an index, and the index of a child.
 */
public interface ContainerHandle {

    ChainHolder getChainAt(int index);

    /** The index of the child, or -1 when it is not one of this container's. */
    int indexOf(ChildKey child);

    SlotList getSlots();
}
