package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "HTc". It declares no
 * properties of its own.
 */
public class HTc extends Device2<Object> {

    public static final HTc INSTANCE = new HTc();

    private HTc() {
        super("HTc", 0);
    }
}
