package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import unnamed.EnduringEventNode;

/**
 * Base wrapper for events placed at a time on a timeline.
 */
public abstract class TestTemporalEvent extends TestModelObject {

    protected TestTemporalEvent(DrarovanStudioTest test, Group target) {
        super(test, target);
    }

    /**
     * The event's start in beats, read on the app thread.
     */
    public double getStartTime() {
        return callOnApp(this::readStartTime);
    }

    /**
     * Reads the start from the model; called on the app thread.
     */
    protected double readStartTime() {
        return ((EnduringEventNode) target).getStartRaw();
    }
}
