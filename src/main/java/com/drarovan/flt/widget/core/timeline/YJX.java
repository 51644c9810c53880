package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "YJX". It declares no
 * properties of its own.
 */
public class YJX extends Device2<Object> {

    public static final YJX INSTANCE = new YJX();

    private YJX() {
        super("YJX", 0);
    }
}
