/*
 * Test wrapper for a decimal value type whose target is a LevelParameter; it adds nothing to
 * TestValueType.
 */
package com.drarovan.flt.app.testing;

import unnamed.LevelParameter;

public class TestDecimalValueType extends TestValueType {
   public TestDecimalValueType(final DrarovanStudioTest test, final LevelParameter target) {
      super(test, target);
   }
}
