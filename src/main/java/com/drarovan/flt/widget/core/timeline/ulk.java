package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "ulk". It declares no
 * properties of its own.
 */
public class ulk extends Device2<Object> {

    public static final ulk INSTANCE = new ulk();

    private ulk() {
        super("ulk", 0);
    }
}
