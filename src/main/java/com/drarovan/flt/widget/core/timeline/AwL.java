package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "AwL". It declares no
 * properties of its own.
 */
public class AwL extends Device2<Object> {

    public static final AwL INSTANCE = new AwL();

    private AwL() {
        super("AwL", 0);
    }
}
