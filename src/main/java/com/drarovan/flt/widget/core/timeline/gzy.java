package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "gzy". It declares no
 * properties of its own.
 */
public class gzy extends Device2<Object> {

    public static final gzy INSTANCE = new gzy();

    private gzy() {
        super("gzy", 0);
    }
}
