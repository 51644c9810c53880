package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "nI2". It declares no
 * properties of its own.
 */
public class nI2 extends Device2<Object> {

    public static final nI2 INSTANCE = new nI2();

    private nI2() {
        super("nI2", 0);
    }
}
