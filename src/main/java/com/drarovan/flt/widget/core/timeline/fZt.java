package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "fZt". It declares no
 * properties of its own.
 */
public class fZt extends Device2<Object> {

    public static final fZt INSTANCE = new fZt();

    private fZt() {
        super("fZt", 0);
    }
}
