/*
 * Wraps a note sidechain component as a sidechain routing component with no additions.
 */
package com.drarovan.flt.app.testing;

import unnamed.NoteSidechainComponent;

public class TestNoteSidechainRoutingComponent extends TestSidechainRoutingComponent {
    public TestNoteSidechainRoutingComponent(DrarovanStudioTest test, NoteSidechainComponent target) {
        super(test, target);
    }
}
