package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "wtA". It declares no
 * properties of its own.
 */
public class wtA extends Device2<Object> {

    public static final wtA INSTANCE = new wtA();

    private wtA() {
        super("wtA", 0);
    }
}
