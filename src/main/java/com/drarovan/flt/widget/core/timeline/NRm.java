package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "NRm". It declares no
 * properties of its own.
 */
public class NRm extends Device2<Object> {

    public static final NRm INSTANCE = new NRm();

    private NRm() {
        super("NRm", 0);
    }
}
