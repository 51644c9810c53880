package com.drarovan.flt.app.testing;

/**
 * An insertion into a container that holds devices.
 */
public abstract class TestContainer extends TestInsertion {

    protected TestContainer(DrarovanStudioTest test) {
        super(test);
    }
}
