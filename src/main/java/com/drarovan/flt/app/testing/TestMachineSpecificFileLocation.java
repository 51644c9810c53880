/*
 * Test wrapper for a file location that returns its path text.
 */
package com.drarovan.flt.app.testing;

import unnamed.FileLocationNode;

public class TestMachineSpecificFileLocation extends TestModelObject {
   public TestMachineSpecificFileLocation(
      final DrarovanStudioTest test, final FileLocationNode target) {
      super(test, target);
   }

   public String getPath() {
      // The path is read directly from the node, not through perform.
      return ((FileLocationNode)target).getPathText();
   }
}
