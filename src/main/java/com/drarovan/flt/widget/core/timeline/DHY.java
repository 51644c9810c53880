package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "DHY". It declares no
 * properties of its own.
 */
public class DHY extends Device2<Object> {

    public static final DHY INSTANCE = new DHY();

    private DHY() {
        super("DHY", 0);
    }
}
