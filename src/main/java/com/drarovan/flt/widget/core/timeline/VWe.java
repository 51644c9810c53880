package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "VWe". It declares no
 * properties of its own.
 */
public class VWe extends Device2<Object> {

    public static final VWe INSTANCE = new VWe();

    private VWe() {
        super("VWe", 0);
    }
}
