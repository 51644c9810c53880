package com.drarovan.flt.app.testing;

import unnamed.AudioSidechainComponent;

/**
 * Wrapper for a device's audio sidechain input.
 */
public class TestAudioSidechainRoutingComponent extends TestSidechainRoutingComponent {

    public TestAudioSidechainRoutingComponent(DrarovanStudioTest test, AudioSidechainComponent target) {
        super(test, target);
    }
}
