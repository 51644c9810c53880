package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "NIX". It declares no
 * properties of its own.
 */
public class NIX extends Device2<Object> {

    public static final NIX INSTANCE = new NIX();

    private NIX() {
        super("NIX", 0);
    }
}
