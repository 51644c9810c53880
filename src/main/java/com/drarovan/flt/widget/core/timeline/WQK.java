package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "WQK". It declares no
 * properties of its own.
 */
public class WQK extends Device2<Object> {

    public static final WQK INSTANCE = new WQK();

    private WQK() {
        super("WQK", 0);
    }
}
