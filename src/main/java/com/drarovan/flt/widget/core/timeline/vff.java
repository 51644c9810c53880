package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "vff". It declares no
 * properties of its own.
 */
public class vff extends Device2<Object> {

    public static final vff INSTANCE = new vff();

    private vff() {
        super("vff", 0);
    }
}
