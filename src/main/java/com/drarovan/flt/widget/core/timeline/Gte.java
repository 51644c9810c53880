package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "Gte". It declares no
 * properties of its own.
 */
public class Gte extends Device2<Object> {

    public static final Gte INSTANCE = new Gte();

    private Gte() {
        super("Gte", 0);
    }
}
