package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

/**
 * Base wrapper for the atoms of a device: its parameters and modulation sources.
 */
public abstract class TestAtom extends TestModelObject {

    protected TestAtom(DrarovanStudioTest test, Group target) {
        super(test, target);
    }
}
