package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "IcO". It declares no
 * properties of its own.
 */
public class IcO extends Device2<Object> {

    public static final IcO INSTANCE = new IcO();

    private IcO() {
        super("IcO", 0);
    }
}
