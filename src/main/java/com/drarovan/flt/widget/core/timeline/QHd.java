package com.drarovan.flt.widget.core.timeline;

import unnamed.Device2;

/**
 * A widget type of the float widgets module, registered under the name "QHd". It declares no
 * properties of its own.
 */
public class QHd extends Device2<Object> {

    public static final QHd INSTANCE = new QHd();

    private QHd() {
        super("QHd", 0);
    }
}
