/*
 * Test wrapper for an atom whose value is an integer index. It reads the index and the value type
 * and writes the index inside a begin/end edit pair. Reset, increment, decrement and toggle are
 * passed straight to run.
 */
package com.drarovan.flt.app.testing;

import unnamed.AtomPrototype;

public class TestIndexedValueAtom extends TestDiscreteValueAtom {
   public TestIndexedValueAtom(final DrarovanStudioTest test, final AtomPrototype target) {
      super(test, target);
   }

   public TestIndexedValueType getValueType() {
     return findChild(((AtomPrototype)target)::getValueType, TestIndexedValueType.class);
   }

   public int getValue() {
      return (Integer)perform(((AtomPrototype)target)::getIndex);
   }

   /**
    * setIndexRaw sits between beginEdit and endEdit inside one run block, matching the decimal
    * atom's setter.
    */
   public void setValue(final int value) {
      run(() -> {
            ((AtomPrototype)target).beginEdit(true);
            ((AtomPrototype)target).setIndexRaw(value);
            ((AtomPrototype)target).endEdit(true);
         });
   }

   public void resetValue() {
      run((Runnable)((AtomPrototype)target)::resetToDefault);
   }

   public void incrementValue() {
      run(((AtomPrototype)target)::increment);
   }

   public void decrementValue() {
      run((Runnable)((AtomPrototype)target)::decrement);
   }

   public void toggleValue() {
      run(((AtomPrototype)target)::toggle);
   }
}
