package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "iUQ". It declares no
 * properties of its own.
 */
public class iUQ extends Device2<Object> {

    public static final iUQ INSTANCE = new iUQ();

    private iUQ() {
        super("iUQ", 0);
    }
}
