/*
 * Abstract test wrapper around an IoBusSelectorNode with only a constructor;
 * TestDestinationSelector builds on it.
 */
package com.drarovan.flt.app.testing;

import unnamed.IoBusSelectorNode;

public abstract class TestIOBusSelector extends TestModelObject {
   protected TestIOBusSelector(final DrarovanStudioTest test, final IoBusSelectorNode target) {
      super(test, target);
   }
}
