package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "Hnd". It declares no
 * properties of its own.
 */
public class Hnd extends Device2<Object> {

    public static final Hnd INSTANCE = new Hnd();

    private Hnd() {
        super("Hnd", 0);
    }
}
