package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "xJG". It declares no
 * properties of its own.
 */
public class xJG extends Device2<Object> {

    public static final xJG INSTANCE = new xJG();

    private xJG() {
        super("xJG", 0);
    }
}
