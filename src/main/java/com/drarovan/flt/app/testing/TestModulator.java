/*
 * Test wrapper for a modulator whose grid is the device chain reached through the node returned by
 * createNode.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.ModulatorNode;

import unnamed.ItemSelectionNode;

public class TestModulator extends TestAuxiliaryDevice {
   public TestModulator(final DrarovanStudioTest test, final ModulatorNode target) {
      super(test, target);
   }

   @Override public ItemSelectionNode getGrid() {
      return ((ModulatorNode)target).createNode().getNode().getDeviceChain();
   }
}
