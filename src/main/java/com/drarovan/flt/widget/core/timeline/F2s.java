package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "F2s". It declares no
 * properties of its own.
 */
public class F2s extends Device2<Object> {

    public static final F2s INSTANCE = new F2s();

    private F2s() {
        super("F2s", 0);
    }
}
