package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "sWr". It declares no
 * properties of its own.
 */
public class sWr extends Device2<Object> {

    public static final sWr INSTANCE = new sWr();

    private sWr() {
        super("sWr", 0);
    }
}
