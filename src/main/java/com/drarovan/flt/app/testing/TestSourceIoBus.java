/*
 * Base wrapper for source I/O buses, built on the I/O bus wrapper.
 */
package com.drarovan.flt.app.testing;

import unnamed.IoBus;

public abstract class TestSourceIoBus extends TestIoBus {
    protected TestSourceIoBus(DrarovanStudioTest test, IoBus target) {
        super(test, target);
    }
}
