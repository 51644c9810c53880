package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "KWy". It declares no
 * properties of its own.
 */
public class KWy extends Device2<Object> {

    public static final KWy INSTANCE = new KWy();

    private KWy() {
        super("KWy", 0);
    }
}
