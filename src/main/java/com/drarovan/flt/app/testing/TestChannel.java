package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.ChannelNode;

/**
 * Base wrapper for channels: a chain of devices that items are inserted onto.
 */
public abstract class TestChannel extends TestModelObject implements Canvas {

    protected TestChannel(DrarovanStudioTest test, ChannelNode target) {
        super(test, target);
    }

    /**
     * The channel's device chain, read on the app thread.
     */
    public TestDeviceChain getDeviceChain() {
        return fetchAs(((ChannelNode) target)::getDeviceChain, TestDeviceChain.class);
    }
}
