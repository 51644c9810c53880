package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "e1F". It declares no
 * properties of its own.
 */
public class e1F extends Device2<Object> {

    public static final e1F INSTANCE = new e1F();

    private e1F() {
        super("e1F", 0);
    }
}
