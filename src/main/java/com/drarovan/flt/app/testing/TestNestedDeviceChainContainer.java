/*
 * Common base for test wrappers around nodes that contain nested device chains.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.NestedDeviceChainContainerNode;

public abstract class TestNestedDeviceChainContainer extends TestComponent {
    protected TestNestedDeviceChainContainer(DrarovanStudioTest test, NestedDeviceChainContainerNode target) {
        super(test, target);
    }
}
