package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "WPN". It declares no
 * properties of its own.
 */
public class WPN extends Device2<Object> {

    public static final WPN INSTANCE = new WPN();

    private WPN() {
        super("WPN", 0);
    }
}
