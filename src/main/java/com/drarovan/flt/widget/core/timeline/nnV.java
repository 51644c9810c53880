package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "nnV". It declares no
 * properties of its own.
 */
public class nnV extends Device2<Object> {

    public static final nnV INSTANCE = new nnV();

    private nnV() {
        super("nnV", 0);
    }
}
