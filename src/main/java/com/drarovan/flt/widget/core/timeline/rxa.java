package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "rxa". It declares no
 * properties of its own.
 */
public class rxa extends Device2<Object> {

    public static final rxa INSTANCE = new rxa();

    private rxa() {
        super("rxa", 0);
    }
}
