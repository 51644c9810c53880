package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "IA3". It declares no
 * properties of its own.
 */
public class IA3 extends Device2<Object> {

    public static final IA3 INSTANCE = new IA3();

    private IA3() {
        super("IA3", 0);
    }
}
