/*
 * Base wrapper for sidechain routings, built on the source routing component.
 */
package com.drarovan.flt.app.testing;

import unnamed.SidechainRouting;

public abstract class TestSidechainRoutingComponent extends TestSourceRoutingComponent {
    protected TestSidechainRoutingComponent(DrarovanStudioTest test, SidechainRouting target) {
        super(test, target);
    }
}
