/*
 * Wraps a slot node that holds a single nested device chain.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.NestedDeviceChainSlotNode;

public class TestNestedDeviceChainSlot extends TestNestedDeviceChainContainer {
    public TestNestedDeviceChainSlot(DrarovanStudioTest test, NestedDeviceChainSlotNode target) {
        super(test, target);
    }

    public TestNestedDeviceChain getChain() {
        // The chain is read through fetch and then wrapped as TestNestedDeviceChain.
        return (TestNestedDeviceChain) wrap(fetch(() -> {
            return ((NestedDeviceChainSlotNode) this.target).getChain();
        }), TestNestedDeviceChain.class);
    }
}
