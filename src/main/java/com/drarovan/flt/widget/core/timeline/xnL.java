package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "xnL". It declares no
 * properties of its own.
 */
public class xnL extends Device2<Object> {

    public static final xnL INSTANCE = new xnL();

    private xnL() {
        super("xnL", 0);
    }
}
