package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "zrA". It declares no
 * properties of its own.
 */
public class zrA extends Device2<Object> {

    public static final zrA INSTANCE = new zrA();

    private zrA() {
        super("zrA", 0);
    }
}
