/*
 * Test wrapper for a destination selector that adds one action: resetting the destination by
 * passing the node's resetDestination to run.
 */
package com.drarovan.flt.app.testing;

import unnamed.DestinationSelectorNode;

public class TestDestinationSelector extends TestIOBusSelector {
   public TestDestinationSelector(final DrarovanStudioTest test, final DestinationSelectorNode target) {
      super(test, target);
   }

   public void resetDestination() {
         run(((DestinationSelectorNode)target)::resetDestination);
   }
}
