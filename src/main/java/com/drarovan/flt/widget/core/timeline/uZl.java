package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "uZl". It declares no
 * properties of its own.
 */
public class uZl extends Device2<Object> {

    public static final uZl INSTANCE = new uZl();

    private uZl() {
        super("uZl", 0);
    }
}
