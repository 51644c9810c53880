package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "vwc". It declares no
 * properties of its own.
 */
public class vwc extends Device2<Object> {

    public static final vwc INSTANCE = new vwc();

    private vwc() {
        super("vwc", 0);
    }
}
