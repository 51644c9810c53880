package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "AM1". It declares no
 * properties of its own.
 */
public class AM1 extends Device2<Object> {

    public static final AM1 INSTANCE = new AM1();

    private AM1() {
        super("AM1", 0);
    }
}
