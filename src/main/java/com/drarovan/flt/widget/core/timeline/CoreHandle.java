/*
 * Holds the single shared type object of the core widgets, named "core_handle", id 0.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the core widgets.
 */
public class CoreHandle extends CellWidget {

    public static final CoreHandle INSTANCE = new CoreHandle("core_handle", 0);

    protected CoreHandle(String name, int id) {
        super(name, id);
    }
}
