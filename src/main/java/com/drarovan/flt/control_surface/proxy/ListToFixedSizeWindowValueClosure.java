package com.drarovan.flt.control_surface.proxy;

/**
 * The posted update of a window: clears the window's pending flag, then updates it, so changes that
 * arrive during the update post a new one.
 */
final class ListToFixedSizeWindowValueClosure implements Runnable {

    final ListToFixedSizeWindowValue owner;

    ListToFixedSizeWindowValueClosure(ListToFixedSizeWindowValue owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.mHasInvalidatedWindow = false;
        owner.updateWindow();
    }
}
