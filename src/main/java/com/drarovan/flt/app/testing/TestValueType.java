package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

/**
 * Base wrapper for the type of an atom's value: its range or its list of choices.
 */
public abstract class TestValueType extends TestModelObject {

    protected TestValueType(DrarovanStudioTest test, Group target) {
        super(test, target);
    }
}
