/*
 * Wraps a parallel nested chain container as a list-backed multi-chain container with no extra
 * behaviour.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.ParallelNestedDeviceChainContainerNode;

public class TestParallelNestedDeviceChainContainer extends TestMultiListNestedDeviceChainContainer {
    public TestParallelNestedDeviceChainContainer(DrarovanStudioTest test, ParallelNestedDeviceChainContainerNode target) {
        super(test, target);
    }
}
