/*
 * Adds a chain flush on top of the multi-chain container for list-backed nested chain nodes.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.NestedDeviceChainList;

public abstract class TestMultiListNestedDeviceChainContainer extends TestMultiNestedDeviceChainContainer {
    protected TestMultiListNestedDeviceChainContainer(DrarovanStudioTest test, NestedDeviceChainList target) {
        super(test, target);
    }

    public void flushChains() {
        // The flush runs through execute on the list node itself.
        execute((Runnable) ((NestedDeviceChainList) this.target)::flush);
    }
}
