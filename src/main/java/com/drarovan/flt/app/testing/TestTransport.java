package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

/**
 * Test wrapper for a project's transport: its tempo, time signature and loop.
 */
public class TestTransport extends TestModelObject {

    public TestTransport(DrarovanStudioTest test, Group target) {
        super(test, target);
    }

    public TestDecimalValueAtom getTempoParameter() {
        return fetchAs(() -> memberAt((Group) target, "TEMPO"), TestDecimalValueAtom.class);
    }

    public TestModelObject getTimeSignatureParameter() {
        return fetchAs(() -> memberAt((Group) target, "TIME_SIGNATURE"), TestModelObject.class);
    }

    /**
     * Sets the loop to the range from start to end, in beats.
     */
    public void setLoop(double start, double end) {
        fetchAs(() -> memberAt((Group) target, "LOOP_START"), TestDecimalValueAtom.class).setValue(start);
        fetchAs(() -> memberAt((Group) target, "LOOP_DURATION"), TestDecimalValueAtom.class).setValue(end - start);
    }
}
