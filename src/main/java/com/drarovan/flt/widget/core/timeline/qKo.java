package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "qKo". It declares no
 * properties of its own.
 */
public class qKo extends Device2<Object> {

    public static final qKo INSTANCE = new qKo();

    private qKo() {
        super("qKo", 0);
    }
}
