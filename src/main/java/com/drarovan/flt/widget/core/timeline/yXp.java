package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "yXp". It declares no
 * properties of its own.
 */
public class yXp extends Device2<Object> {

    public static final yXp INSTANCE = new yXp();

    private yXp() {
        super("yXp", 0);
    }
}
