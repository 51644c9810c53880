package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "HxM". It declares no
 * properties of its own.
 */
public class HxM extends Device2<Object> {

    public static final HxM INSTANCE = new HxM();

    private HxM() {
        super("HxM", 0);
    }
}
