package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "kJp". It declares no
 * properties of its own.
 */
public class kJp extends Device2<Object> {

    public static final kJp INSTANCE = new kJp();

    private kJp() {
        super("kJp", 0);
    }
}
