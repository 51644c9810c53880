package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "IO1". It declares no
 * properties of its own.
 */
public class IO1 extends Device2<Object> {

    public static final IO1 INSTANCE = new IO1();

    private IO1() {
        super("IO1", 0);
    }
}
