package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "yWQ". It declares no
 * properties of its own.
 */
public class yWQ extends Device2<Object> {

    public static final yWQ INSTANCE = new yWQ();

    private yWQ() {
        super("yWQ", 0);
    }
}
