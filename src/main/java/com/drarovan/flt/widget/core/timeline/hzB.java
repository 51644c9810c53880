package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "hzB". It declares no
 * properties of its own.
 */
public class hzB extends Device2<Object> {

    public static final hzB INSTANCE = new hzB();

    private hzB() {
        super("hzB", 0);
    }
}
