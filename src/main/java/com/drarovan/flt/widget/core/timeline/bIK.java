package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "bIK". It declares no
 * properties of its own.
 */
public class bIK extends Device2<Object> {

    public static final bIK INSTANCE = new bIK();

    private bIK() {
        super("bIK", 0);
    }
}
