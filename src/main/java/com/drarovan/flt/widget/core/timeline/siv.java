package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "siv". It declares no
 * properties of its own.
 */
public class siv extends Device2<Object> {

    public static final siv INSTANCE = new siv();

    private siv() {
        super("siv", 0);
    }
}
