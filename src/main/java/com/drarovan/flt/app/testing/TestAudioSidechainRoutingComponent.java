package com.drarovan.flt.app.testing;

import unnamed.AudioSidechainComponent;

/**
 * Wrapper for a device's audio sidechain input.
 */
public class TestAudioSidechainRoutingComponent extends TestSidechainRoutingComponent {

    public TestAudioSidechainRoutingComponent(DrarovanStudioTest test, AudioSidechainComponent target) {
        super(test, target);
    }

    /**
     * The routing that picks the sidechain's source.
     */
    public TestSourceRoutingComponent getSidechainRouting() {
        return this;
    }

    /** Same as {@link #getSidechainRouting}. */
    public TestSourceRoutingComponent getSidechain() {
        return getSidechainRouting();
    }
}
