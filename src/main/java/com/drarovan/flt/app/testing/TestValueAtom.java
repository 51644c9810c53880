package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

/**
 * Base wrapper for atoms that hold a value, which modulation sources can be routed to.
 */
public abstract class TestValueAtom extends TestAtom {

    protected TestValueAtom(DrarovanStudioTest test, Group target) {
        super(test, target);
    }
}
