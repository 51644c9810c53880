package com.drarovan.flt.app.testing;

import unnamed.ConsumableNode;

/**
 * Base wrapper for routing components backed by a consumable node.
 */
public abstract class TestRoutingComponent extends TestComponent {
    protected TestRoutingComponent(DrarovanStudioTest test, ConsumableNode target) {
        super(test, target);
    }
}
