/*
 * Test wrapper that reads and writes a decimal atom's value through perform, with each write
 * placed inside a begin/end edit pair.
 */
package com.drarovan.flt.app.testing;

import unnamed.DecimalAtomNode;

public class TestDecimalValueAtom extends TestValueAtom {
   public TestDecimalValueAtom(final DrarovanStudioTest test, final DecimalAtomNode target) {
      super(test, target);
   }

   public double getValue() {
         return perform(((DecimalAtomNode)target)::readValue);
   }

   public void setValue(final double value) {
         // The raw value is set between matching beginEdit and endEdit calls in one perform block.
         perform(() -> {
            ((DecimalAtomNode)target).beginEdit(true);
            ((DecimalAtomNode)target).setRawValue(value);
            ((DecimalAtomNode)target).endEdit(true);
         });
   }
}
