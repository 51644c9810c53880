/*
 * Test wrapper for a file reference whose only accessor returns its location wrapped as a
 * TestMachineSpecificFileLocation.
 */
package com.drarovan.flt.app.testing;

import unnamed.FileRefNode;

public class TestFileReference extends TestModelObject {
   public TestFileReference(final DrarovanStudioTest test, final FileRefNode target) {
      super(test, target);
   }

   public TestMachineSpecificFileLocation getLocation() {
      return findChild(((FileRefNode)target)::getLocation,
         TestMachineSpecificFileLocation.class);
   }
}
