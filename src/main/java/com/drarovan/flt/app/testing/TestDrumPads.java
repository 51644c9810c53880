/*
 * Test wrapper over a DrumPadsNode that adds nothing to TestMultiNestedDeviceChainContainer.
 */
package com.drarovan.flt.app.testing;

import unnamed.DrumPadsNode;

public class TestDrumPads extends TestMultiNestedDeviceChainContainer {
   public TestDrumPads(final DrarovanStudioTest test, final DrumPadsNode target) { super(test, target); }
}
