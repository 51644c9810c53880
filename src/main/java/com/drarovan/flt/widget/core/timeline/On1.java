package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "On1". It declares no
 * properties of its own.
 */
public class On1 extends Device2<Object> {

    public static final On1 INSTANCE = new On1();

    private On1() {
        super("On1", 0);
    }
}
