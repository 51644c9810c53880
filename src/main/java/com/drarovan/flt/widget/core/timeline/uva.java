package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "uva". It declares no
 * properties of its own.
 */
public class uva extends Device2<Object> {

    public static final uva INSTANCE = new uva();

    private uva() {
        super("uva", 0);
    }
}
