package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "eYM". It declares no
 * properties of its own.
 */
public class eYM extends Device2<Object> {

    public static final eYM INSTANCE = new eYM();

    private eYM() {
        super("eYM", 0);
    }
}
