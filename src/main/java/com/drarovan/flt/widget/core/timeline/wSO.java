package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "wSO". It declares no
 * properties of its own.
 */
public class wSO extends Device2<Object> {

    public static final wSO INSTANCE = new wSO();

    private wSO() {
        super("wSO", 0);
    }
}
