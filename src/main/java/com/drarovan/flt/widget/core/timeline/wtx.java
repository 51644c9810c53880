package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "wtx". It declares no
 * properties of its own.
 */
public class wtx extends Device2<Object> {

    public static final wtx INSTANCE = new wtx();

    private wtx() {
        super("wtx", 0);
    }
}
