package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "OUD". It declares no
 * properties of its own.
 */
public class OUD extends Device2<Object> {

    public static final OUD INSTANCE = new OUD();

    private OUD() {
        super("OUD", 0);
    }
}
