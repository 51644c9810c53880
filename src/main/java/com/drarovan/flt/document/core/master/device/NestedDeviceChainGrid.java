package com.drarovan.flt.document.core.master.device;

import unnamed.ItemSelectionNode;

/**
 * A nested device chain as the grid of the device that holds it: the devices of the chain are the
 * items whose selection the grid keeps (a modulator's grid is its nested chain).
 */
public abstract class NestedDeviceChainGrid extends ItemSelectionNode implements DeviceChain {

    protected NestedDeviceChainGrid() {
    }

    /**
     * The item that owns the chain: the owner the selection was given when it is an observable
     * item, else the nearest such item holding the grid.
     */
    @Override
    public unnamed.AbstractObservableItem getOwner() {
        final Object owner = super.getOwner();
        return owner instanceof unnamed.AbstractObservableItem ? (unnamed.AbstractObservableItem) owner
                : findAncestor(unnamed.AbstractObservableItem.class);
    }

    /** The chain's device selection: the selected item of the grid when it is a device. */
    @Override
    public DeviceSelection getSelection() {
        return () -> {
            final Object selected = getSelected();
            return selected instanceof ChainDevice ? (ChainDevice) selected : null;
        };
    }
}
