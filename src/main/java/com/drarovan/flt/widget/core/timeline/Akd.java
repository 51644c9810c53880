package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "Akd". It declares no
 * properties of its own.
 */
public class Akd extends Device2<Object> {

    public static final Akd INSTANCE = new Akd();

    private Akd() {
        super("Akd", 0);
    }
}
