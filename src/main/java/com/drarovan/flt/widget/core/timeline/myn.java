package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "myn". It declares no
 * properties of its own.
 */
public class myn extends Device2<Object> {

    public static final myn INSTANCE = new myn();

    private myn() {
        super("myn", 0);
    }
}
