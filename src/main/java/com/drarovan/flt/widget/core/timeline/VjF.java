package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "VjF". It declares no
 * properties of its own.
 */
public class VjF extends Device2<Object> {

    public static final VjF INSTANCE = new VjF();

    private VjF() {
        super("VjF", 0);
    }
}
