package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "ebB". It declares no
 * properties of its own.
 */
public class ebB extends Device2<Object> {

    public static final ebB INSTANCE = new ebB();

    private ebB() {
        super("ebB", 0);
    }
}
