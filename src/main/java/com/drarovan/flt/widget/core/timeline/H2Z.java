package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "H2Z". It declares no
 * properties of its own.
 */
public class H2Z extends Device2<Object> {

    public static final H2Z INSTANCE = new H2Z();

    private H2Z() {
        super("H2Z", 0);
    }
}
