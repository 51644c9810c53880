package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "oSo". It declares no
 * properties of its own.
 */
public class oSo extends Device2<Object> {

    public static final oSo INSTANCE = new oSo();

    private oSo() {
        super("oSo", 0);
    }
}
