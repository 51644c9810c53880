package com.drarovan.flt.app.testing;

import unnamed.BaseObject;

/**
 * Base class for test wrappers for engine objects.
 */
public abstract class TestEngineObject extends TestModelObject {
   /**
    * Groups wrappers for engine-side model objects.
    */
   protected TestEngineObject(final DrarovanStudioTest test, final BaseObject target) {
      super(test, target);
   }
}
