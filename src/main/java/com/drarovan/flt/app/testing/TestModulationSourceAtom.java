/*
 * Test wrapper for a modulation source that connects the source to a target atom with a given
 * amount.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.master.device.ModulatableDevice;

import unnamed.ModulationTarget;

public class TestModulationSourceAtom extends TestAtom {
   public TestModulationSourceAtom(final DrarovanStudioTest test, final ModulatableDevice target) {
      super(test, target);
   }

   public void setModulation(final TestValueAtom target, final double amount) {
      perform(() -> {
            // The target wrapper's object must be a ModulationTarget. this.target is the source
            // device, since the parameter name shadows the field.
            final ModulationTarget modulationTarget = (ModulationTarget)target.getObject();
            ((ModulatableDevice)this.target).addModulation(modulationTarget, amount);
         });
   }
}
