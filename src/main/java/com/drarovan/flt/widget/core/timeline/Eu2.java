package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "Eu2". It declares no
 * properties of its own.
 */
public class Eu2 extends Device2<Object> {

    public static final Eu2 INSTANCE = new Eu2();

    private Eu2() {
        super("Eu2", 0);
    }
}
