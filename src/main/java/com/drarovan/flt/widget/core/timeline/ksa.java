package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "ksa". It declares no
 * properties of its own.
 */
public class ksa extends Device2<Object> {

    public static final ksa INSTANCE = new ksa();

    private ksa() {
        super("ksa", 0);
    }
}
