package com.drarovan.flt.app.testing;

import unnamed.BaseObject;

/**
 * Base wrapper for the auxiliary devices of a device: modules of a module grid and modulators of a
 * modulator grid.
 */
public abstract class TestAuxiliaryDevice extends TestAbstractDevice {

    protected TestAuxiliaryDevice(DrarovanStudioTest test, Object target) {
        super(test, (BaseObject) target);
    }
}
