package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "TKV". It declares no
 * properties of its own.
 */
public class TKV extends Device2<Object> {

    public static final TKV INSTANCE = new TKV();

    private TKV() {
        super("TKV", 0);
    }
}
