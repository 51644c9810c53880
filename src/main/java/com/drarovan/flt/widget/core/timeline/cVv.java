package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "cVv". It declares no
 * properties of its own.
 */
public class cVv extends Device2<Object> {

    public static final cVv INSTANCE = new cVv();

    private cVv() {
        super("cVv", 0);
    }
}
