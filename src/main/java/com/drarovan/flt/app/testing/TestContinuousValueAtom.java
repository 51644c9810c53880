package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

/**
 * Base wrapper for atoms whose value changes continuously, such as automatable parameters.
 */
public abstract class TestContinuousValueAtom extends TestValueAtom {

    protected TestContinuousValueAtom(DrarovanStudioTest test, Group target) {
        super(test, target);
    }
}
