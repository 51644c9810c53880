package com.drarovan.flt.app.testing;

/**
 * An insertion into a container that holds devices.
 */
public abstract class TestContainer extends TestInsertion {

    protected TestContainer(DrarovanStudioTest test) {
        super(test);
    }

    /**
     * Inserts the device into this container with the submit flags, as dropping it here does.
     */
    public void placeDevice(TestDevice device, int submitFlags) {
        insertAt(device, submitFlags);
    }
}
