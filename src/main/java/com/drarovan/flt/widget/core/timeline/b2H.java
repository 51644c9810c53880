package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "b2H". It declares no
 * properties of its own.
 */
public class b2H extends Device2<Object> {

    public static final b2H INSTANCE = new b2H();

    private b2H() {
        super("b2H", 0);
    }
}
