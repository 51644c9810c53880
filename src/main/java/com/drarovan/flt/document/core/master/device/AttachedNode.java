package com.drarovan.flt.document.core.master.device;

import unnamed.AttachedTarget;
import unnamed.BaseItem;

/**
 * The node a device is attached to, known by the id of the package it comes from.
 */
public class AttachedNode extends BaseItem implements AttachedTarget {

    private final String id;

    public AttachedNode(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
