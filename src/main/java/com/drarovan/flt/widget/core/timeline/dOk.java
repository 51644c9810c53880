package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "dOk". It declares no
 * properties of its own.
 */
public class dOk extends Device2<Object> {

    public static final dOk INSTANCE = new dOk();

    private dOk() {
        super("dOk", 0);
    }
}
