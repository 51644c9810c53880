/*
 * Wraps one time signature change, reading its time, numerator and denominator from the model on
 * the app thread through callOnApp.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import unnamed.TimeSignatureEvent;

/**
 * Test wrapper for one time signature change.
 */
public class TestTimeSignatureEvent extends TestTemporalEvent {

    public TestTimeSignatureEvent(DrarovanStudioTest test, TimeSignatureEvent target) {
        super(test, (Group) target);
    }

    /**
     * Overrides the inherited reader so that getStartTime uses the event's own time instead of
     * casting the target to EnduringEventNode.
     */
    @Override
    protected double readStartTime() {
        return ((TimeSignatureEvent) target).getTime();
    }

    public int getNumerator() {
        return callOnApp(() -> ((TimeSignatureEvent) target).getNumerator());
    }

    public int getDenominator() {
        return callOnApp(() -> ((TimeSignatureEvent) target).getDenominator());
    }
}
