package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import unnamed.SidechainRouting;

/**
 * Base wrapper for components that take their input from a chosen source device.
 */
public abstract class TestSourceRoutingComponent extends TestComponent {

    protected TestSourceRoutingComponent(DrarovanStudioTest test, SidechainRouting target) {
        super(test, target);
    }

    /**
     * The routing that picks the source.
     */
    public TestSourceRoutingComponent getSidechainRouting() {
        return this;
    }

    /** Same as {@link #getSidechainRouting}. */
    public TestSourceRoutingComponent getSidechain() {
        return getSidechainRouting();
    }

    /**
     * Routes the output of the given device into this component, as one undo step.
     */
    public void setSource(final TestAbstractDevice device) {
        runOnApp(() -> {
            final SidechainRouting routing = (SidechainRouting) target;
            routing.setSource((Group) device.getObject());
        });
    }

    /** Same as {@link #setSource}. */
    public void connect(TestAbstractDevice device) {
        setSource(device);
    }
}
