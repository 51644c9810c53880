package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "ClW". It declares no
 * properties of its own.
 */
public class ClW extends Device2<Object> {

    public static final ClW INSTANCE = new ClW();

    private ClW() {
        super("ClW", 0);
    }
}
