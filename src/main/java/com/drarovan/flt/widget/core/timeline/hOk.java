package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "hOk". It declares no
 * properties of its own.
 */
public class hOk extends Device2<Object> {

    public static final hOk INSTANCE = new hOk();

    private hOk() {
        super("hOk", 0);
    }
}
