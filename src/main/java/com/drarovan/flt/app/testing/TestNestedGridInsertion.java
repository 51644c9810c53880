package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.master.device.ChannelNode;
import com.drarovan.flt.document.core.master.device.DeviceChain;

import unnamed.Element2;

/**
 * Inserts at the end of a nested chain, as dropping onto the chain in its grid view does.
 */
public class TestNestedGridInsertion extends TestInsertion {

    private final TestNestedDeviceChain chain;

    public TestNestedGridInsertion(TestNestedDeviceChain chain) {
        super((DrarovanStudioTest) chain.getRootTest());
        this.chain = chain;
    }

    @Override
    protected Element2 createInsertionPoint() {
        final DeviceChain devices = ((ChannelNode) chain.getObject()).getDeviceChain();
        return new DeviceChainInsertionPoint(devices, devices.getDevices().size(), null);
    }
}
