package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "qAp". It declares no
 * properties of its own.
 */
public class qAp extends Device2<Object> {

    public static final qAp INSTANCE = new qAp();

    private qAp() {
        super("qAp", 0);
    }
}
