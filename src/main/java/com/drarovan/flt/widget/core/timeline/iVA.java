package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "iVA". It declares no
 * properties of its own.
 */
public class iVA extends Device2<Object> {

    public static final iVA INSTANCE = new iVA();

    private iVA() {
        super("iVA", 0);
    }
}
