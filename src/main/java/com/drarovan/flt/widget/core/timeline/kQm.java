package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "kQm". It declares no
 * properties of its own.
 */
public class kQm extends Device2<Object> {

    public static final kQm INSTANCE = new kQm();

    private kQm() {
        super("kQm", 0);
    }
}
