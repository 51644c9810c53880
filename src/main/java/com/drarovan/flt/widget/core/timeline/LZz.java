package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "LZz". It declares no
 * properties of its own.
 */
public class LZz extends Device2<Object> {

    public static final LZz INSTANCE = new LZz();

    private LZz() {
        super("LZz", 0);
    }
}
