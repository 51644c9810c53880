package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "G1y". It declares no
 * properties of its own.
 */
public class G1y extends Device2<Object> {

    public static final G1y INSTANCE = new G1y();

    private G1y() {
        super("G1y", 0);
    }
}
