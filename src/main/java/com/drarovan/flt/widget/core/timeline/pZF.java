package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "pZF". It declares no
 * properties of its own.
 */
public class pZF extends Device2<Object> {

    public static final pZF INSTANCE = new pZF();

    private pZF() {
        super("pZF", 0);
    }
}
