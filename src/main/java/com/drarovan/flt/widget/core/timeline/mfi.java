package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "mfi". It declares no
 * properties of its own.
 */
public class mfi extends Device2<Object> {

    public static final mfi INSTANCE = new mfi();

    private mfi() {
        super("mfi", 0);
    }
}
