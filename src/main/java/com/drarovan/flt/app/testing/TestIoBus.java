/*
 * Abstract TestModelObject wrapper whose target is an Owner; it has only a constructor.
 */
package com.drarovan.flt.app.testing;

import unnamed.Owner;

public abstract class TestIoBus extends TestModelObject {
   protected TestIoBus(final DrarovanStudioTest test, final Owner target) {
      super(test, target);
   }
}
