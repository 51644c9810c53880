package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "B". It declares no
 * properties of its own.
 */
public class B extends Device2<Object> {

    public static final B INSTANCE = new B();

    private B() {
        super("B", 0);
    }
}
