package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "tyS". It declares no
 * properties of its own.
 */
public class tyS extends Device2<Object> {

    public static final tyS INSTANCE = new tyS();

    private tyS() {
        super("tyS", 0);
    }
}
