/*
 * Test wrapper for an indexed value type over an IndexedPresetSlot, adding nothing to
 * TestValueType.
 */
package com.drarovan.flt.app.testing;

import unnamed.IndexedPresetSlot;

public class TestIndexedValueType extends TestValueType {
   public TestIndexedValueType(final DrarovanStudioTest test, final IndexedPresetSlot target) {
      super(test, target);
   }
}
