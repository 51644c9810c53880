package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "MhK". It declares no
 * properties of its own.
 */
public class MhK extends Device2<Object> {

    public static final MhK INSTANCE = new MhK();

    private MhK() {
        super("MhK", 0);
    }
}
