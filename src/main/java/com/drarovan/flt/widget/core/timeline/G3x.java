package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "G3x". It declares no
 * properties of its own.
 */
public class G3x extends Device2<Object> {

    public static final G3x INSTANCE = new G3x();

    private G3x() {
        super("G3x", 0);
    }
}
