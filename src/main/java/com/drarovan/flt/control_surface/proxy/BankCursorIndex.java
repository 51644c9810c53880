package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.SettableIntegerValue;
import com.drarovan.flt.control_surface.values.ComputedIntegerValue;

import unnamed.Assertions3;

/**
 * The slot of a bank that holds the item of the cursor it follows, -1 when the cursor's item is
 * not shown. Setting it moves the cursor to the item in that slot.
 */
class BankCursorIndex extends ComputedIntegerValue implements SettableIntegerValue {

   private final BankItemTargetUpdater mBank;

   BankCursorIndex(BankItemTargetUpdater bank) {
      super(bank, -1);
      mBank = bank;
   }

   @Override
   public void set(int index) {
      assert Assertions3.check(isControlSurfaceThread());
      inRange(index, 0, mBank.getSizeOfBank() - 1, "index");
      mBank.moveCursorIndexTo(index);
   }

   @Override
   public void inc(int amount) {
      assert Assertions3.check(isControlSurfaceThread());
      mBank.moveCursorIndexBy(amount);
   }
}
