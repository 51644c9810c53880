package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "WBB". It declares no
 * properties of its own.
 */
public class WBB extends Device2<Object> {

    public static final WBB INSTANCE = new WBB();

    private WBB() {
        super("WBB", 0);
    }
}
