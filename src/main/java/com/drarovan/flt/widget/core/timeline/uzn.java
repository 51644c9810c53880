package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "uzn". It declares no
 * properties of its own.
 */
public class uzn extends Device2<Object> {

    public static final uzn INSTANCE = new uzn();

    private uzn() {
        super("uzn", 0);
    }
}
