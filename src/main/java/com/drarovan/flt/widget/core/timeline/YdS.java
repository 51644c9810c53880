package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "YdS". It declares no
 * properties of its own.
 */
public class YdS extends Device2<Object> {

    public static final YdS INSTANCE = new YdS();

    private YdS() {
        super("YdS", 0);
    }
}
