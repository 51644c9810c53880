package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "Imv". It declares no
 * properties of its own.
 */
public class Imv extends Device2<Object> {

    public static final Imv INSTANCE = new Imv();

    private Imv() {
        super("Imv", 0);
    }
}
