package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "nER". It declares no
 * properties of its own.
 */
public class nER extends Device2<Object> {

    public static final nER INSTANCE = new nER();

    private nER() {
        super("nER", 0);
    }
}
