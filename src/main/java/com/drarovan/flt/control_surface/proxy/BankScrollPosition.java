/*
 * Exposes the bank's scroll position as a settable value whose writes store nothing: set and inc
 * become scroll requests on the owning bank, and the value changes only when that bank publishes
 * its new offset.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.SettableIntegerValue;
import com.drarovan.flt.control_surface.values.ComputedIntegerValue;

import unnamed.Assertions3;

class BankScrollPosition extends ComputedIntegerValue implements SettableIntegerValue {

   private final BankItemTargetUpdater mBankItemTargetUpdater;

   public BankScrollPosition(BankItemTargetUpdater bankItemTargetUpdater) {
      super(bankItemTargetUpdater, 0);
      mBankItemTargetUpdater = bankItemTargetUpdater;
   }

   @Override
   public void set(int value) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      mBankItemTargetUpdater.scrollTo(value);
   }

   @Override
   public void inc(int value) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      mBankItemTargetUpdater.scrollBy(value);
   }
}
