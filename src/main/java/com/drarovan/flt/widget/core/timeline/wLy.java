package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "wLy". It declares no
 * properties of its own.
 */
public class wLy extends Device2<Object> {

    public static final wLy INSTANCE = new wLy();

    private wLy() {
        super("wLy", 0);
    }
}
