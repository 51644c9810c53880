package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "ket". It declares no
 * properties of its own.
 */
public class ket extends Device2<Object> {

    public static final ket INSTANCE = new ket();

    private ket() {
        super("ket", 0);
    }
}
