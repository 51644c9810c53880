package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.master.device.ChannelNode;

import unnamed.Element2;

/**
 * Inserts at the start of a nested chain, as dropping onto its detail view does.
 */
public class TestNestedDetailInsertion extends TestInsertion {

    private final TestNestedDeviceChain chain;

    public TestNestedDetailInsertion(TestNestedDeviceChain chain) {
        super((DrarovanStudioTest) chain.getRootTest());
        this.chain = chain;
    }

    @Override
    protected Element2 createInsertionPoint() {
        return new DeviceChainInsertionPoint(((ChannelNode) chain.getObject()).getDeviceChain(), 0, null);
    }
}
