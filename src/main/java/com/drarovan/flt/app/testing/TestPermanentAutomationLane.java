/*
 * Wraps a permanent automation lane, using the automation lane wrapper as is.
 */
package com.drarovan.flt.app.testing;

import unnamed.AutomationLane;

public class TestPermanentAutomationLane extends TestAutomationLane {
    public TestPermanentAutomationLane(DrarovanStudioTest test, AutomationLane target) {
        super(test, target);
    }
}
