package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "Lj". It declares no
 * properties of its own.
 */
public class Lj extends Device2<Object> {

    public static final Lj INSTANCE = new Lj();

    private Lj() {
        super("Lj", 0);
    }
}
