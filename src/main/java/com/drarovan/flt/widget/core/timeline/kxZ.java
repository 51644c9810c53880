package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "kxZ". It declares no
 * properties of its own.
 */
public class kxZ extends Device2<Object> {

    public static final kxZ INSTANCE = new kxZ();

    private kxZ() {
        super("kxZ", 0);
    }
}
