package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "RPx". It declares no
 * properties of its own.
 */
public class RPx extends Device2<Object> {

    public static final RPx INSTANCE = new RPx();

    private RPx() {
        super("RPx", 0);
    }
}
