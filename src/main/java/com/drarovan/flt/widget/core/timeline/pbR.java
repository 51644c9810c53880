package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "pbR". It declares no
 * properties of its own.
 */
public class pbR extends Device2<Object> {

    public static final pbR INSTANCE = new pbR();

    private pbR() {
        super("pbR", 0);
    }
}
