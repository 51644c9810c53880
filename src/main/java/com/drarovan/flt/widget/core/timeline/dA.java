package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "dA". It declares no
 * properties of its own.
 */
public class dA extends Device2<Object> {

    public static final dA INSTANCE = new dA();

    private dA() {
        super("dA", 0);
    }
}
