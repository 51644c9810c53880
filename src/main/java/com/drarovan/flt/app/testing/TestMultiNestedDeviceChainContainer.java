/*
 * Reads chain counts and single chains from a node that holds several nested device chains,
 * running each read through the app-thread helpers.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.MultiNestedDeviceChainNode;

import java.util.function.Supplier;

public abstract class TestMultiNestedDeviceChainContainer extends TestNestedDeviceChainContainer {
    protected TestMultiNestedDeviceChainContainer(DrarovanStudioTest test, MultiNestedDeviceChainNode target) {
        super(test, target);
    }

    public int getChainCount() {
        return ((Integer) callOnApp((Supplier<Integer>) ((MultiNestedDeviceChainNode) this.target)::countChains)).intValue();
    }

    public TestNestedDeviceChain getChain(final int index) {
        return (TestNestedDeviceChain) fetchAs(() -> {
            // The index is checked against getChainLimit, not countChains, inside the supplier, so
            // the bound is read in the same call as the chain itself.
            checkIndex(index).isLessThan(((MultiNestedDeviceChainNode) this.target).getChainLimit());
            return ((MultiNestedDeviceChainNode) this.target).chainAt(index);
        }, TestNestedDeviceChain.class);
    }
}
