package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "ZZE". It declares no
 * properties of its own.
 */
public class ZZE extends Device2<Object> {

    public static final ZZE INSTANCE = new ZZE();

    private ZZE() {
        super("ZZE", 0);
    }
}
