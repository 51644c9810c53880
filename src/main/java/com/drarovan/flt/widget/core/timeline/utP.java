package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "utP". It declares no
 * properties of its own.
 */
public class utP extends Device2<Object> {

    public static final utP INSTANCE = new utP();

    private utP() {
        super("utP", 0);
    }
}
