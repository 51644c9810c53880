package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "qyL". It declares no
 * properties of its own.
 */
public class qyL extends Device2<Object> {

    public static final qyL INSTANCE = new qyL();

    private qyL() {
        super("qyL", 0);
    }
}
