package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "GYF". It declares no
 * properties of its own.
 */
public class GYF extends Device2<Object> {

    public static final GYF INSTANCE = new GYF();

    private GYF() {
        super("GYF", 0);
    }
}
