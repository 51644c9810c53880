package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "rUg". It declares no
 * properties of its own.
 */
public class rUg extends Device2<Object> {

    public static final rUg INSTANCE = new rUg();

    private rUg() {
        super("rUg", 0);
    }
}
