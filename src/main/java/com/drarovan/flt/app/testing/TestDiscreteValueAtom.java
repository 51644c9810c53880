/*
 * Abstract step between TestNumericValueAtom and discrete atoms such as TestIndexedValueAtom,
 * adding only a constructor that takes a DiscreteValueNode.
 */
package com.drarovan.flt.app.testing;

import unnamed.DiscreteValueNode;

/**
 * Base class for discrete-value atoms.
 */
public abstract class TestDiscreteValueAtom extends TestNumericValueAtom {
   protected TestDiscreteValueAtom(final DrarovanStudioTest test, final DiscreteValueNode target) {
      super(test, target);
   }
}
