/*
 * Base wrapper for numeric value atoms, built on the general value atom.
 */
package com.drarovan.flt.app.testing;

import unnamed.NumericValueAtom;

public abstract class TestNumericValueAtom extends TestValueAtom {
    protected TestNumericValueAtom(DrarovanStudioTest test, NumericValueAtom atom) {
        super(test, atom);
    }
}
