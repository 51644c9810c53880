package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "NVu". It declares no
 * properties of its own.
 */
public class NVu extends Device2<Object> {

    public static final NVu INSTANCE = new NVu();

    private NVu() {
        super("NVu", 0);
    }
}
