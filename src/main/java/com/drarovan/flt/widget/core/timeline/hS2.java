package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "hS2". It declares no
 * properties of its own.
 */
public class hS2 extends Device2<Object> {

    public static final hS2 INSTANCE = new hS2();

    private hS2() {
        super("hS2", 0);
    }
}
