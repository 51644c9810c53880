/*
 * Gives the insertion point for placing a device right after the wrapped device, in the same chain
 * that device sits in.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceChain;

import unnamed.Element2;

/**
 * Inserts into the device chain of a device, right after that device.
 */
public class TestDeviceContainer extends TestContainer {

    private final TestDevice device;

    public TestDeviceContainer(TestDevice device) {
        super((DrarovanStudioTest) device.getRootTest());
        this.device = device;
    }

    @Override
    protected Element2 createInsertionPoint() {
        final ChainDevice chainDevice = (ChainDevice) device.getObject();
        final DeviceChain chain = chainDevice.getDeviceChain();
        // One past the wrapped device's index, so a device at index 2 gives insertion index 3;
        // when it is the last device, the index equals the chain's size and the new device is
        // appended.
        return new DeviceChainInsertionPoint(chain, chain.indexOf(chainDevice) + 1, null);
    }
}
