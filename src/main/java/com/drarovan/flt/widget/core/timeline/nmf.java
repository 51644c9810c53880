package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "nmf". It declares no
 * properties of its own.
 */
public class nmf extends Device2<Object> {

    public static final nmf INSTANCE = new nmf();

    private nmf() {
        super("nmf", 0);
    }
}
