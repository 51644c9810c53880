package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "fKm". It declares no
 * properties of its own.
 */
public class fKm extends Device2<Object> {

    public static final fKm INSTANCE = new fKm();

    private fKm() {
        super("fKm", 0);
    }
}
