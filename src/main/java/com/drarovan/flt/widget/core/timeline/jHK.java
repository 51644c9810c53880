package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "jHK". It declares no
 * properties of its own.
 */
public class jHK extends Device2<Object> {

    public static final jHK INSTANCE = new jHK();

    private jHK() {
        super("jHK", 0);
    }
}
