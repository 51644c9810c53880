package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "i3x". It declares no
 * properties of its own.
 */
public class i3x extends Device2<Object> {

    public static final i3x INSTANCE = new i3x();

    private i3x() {
        super("i3x", 0);
    }
}
