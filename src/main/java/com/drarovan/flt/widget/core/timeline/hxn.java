package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "hxn". It declares no
 * properties of its own.
 */
public class hxn extends Device2<Object> {

    public static final hxn INSTANCE = new hxn();

    private hxn() {
        super("hxn", 0);
    }
}
