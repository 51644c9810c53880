package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "tfe". It declares no
 * properties of its own.
 */
public class tfe extends Device2<Object> {

    public static final tfe INSTANCE = new tfe();

    private tfe() {
        super("tfe", 0);
    }
}
