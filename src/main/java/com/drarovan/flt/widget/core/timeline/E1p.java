package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "E1p". It declares no
 * properties of its own.
 */
public class E1p extends Device2<Object> {

    public static final E1p INSTANCE = new E1p();

    private E1p() {
        super("E1p", 0);
    }
}
