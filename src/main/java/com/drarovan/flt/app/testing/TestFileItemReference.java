/*
 * Base test wrapper for an item backed by a file; it hands out the item's file reference as a
 * TestFileReference through findChild.
 */
package com.drarovan.flt.app.testing;

import unnamed.FileItemNode;

public abstract class TestFileItemReference extends TestModelObject {
   protected TestFileItemReference(final DrarovanStudioTest test, final FileItemNode target) {
      super(test, target);
   }

   public TestFileReference getFileReference() {
      return findChild(((FileItemNode)target)::getFileRef, TestFileReference.class);
   }
}
