package com.drarovan.flt.app.testing;

import unnamed.ProjectTransport;

/**
 * Test wrapper for a project's transport: its tempo, time signature and loop.
 */
public class TestTransport extends TestObject {

    public TestTransport(DrarovanStudioTest test, ProjectTransport target) {
        super(test, target);
    }

    private ProjectTransport transport() {
        return (ProjectTransport) target;
    }

    public TestDecimalValueAtom getTempoParameter() {
        return fetchAs(() -> transport().getTempoAtom(), TestDecimalValueAtom.class);
    }

    /**
     * The transport's time signature as an automation target; null, as the project keeps its time
     * signature as a setting of its song (SongSettings), which no automation lane takes.
     */
    public TestModelObject getTimeSignatureParameter() {
        return null;
    }

    /**
     * Sets the loop to the range from start to end, in beats.
     */
    public void setLoop(double start, double end) {
        runOnApp(() -> transport().setLoop(start, end));
    }
}
