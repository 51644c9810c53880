package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "wkY". It declares no
 * properties of its own.
 */
public class wkY extends Device2<Object> {

    public static final wkY INSTANCE = new wkY();

    private wkY() {
        super("wkY", 0);
    }
}
