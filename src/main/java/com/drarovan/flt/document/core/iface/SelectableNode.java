package com.drarovan.flt.document.core.iface;

import unnamed.*;

/**
 * Selectable node, as its callers use it.
 */
public class SelectableNode {

    public SelectableNode() {
    }

    public static SelectableNode asSelectionTarget() {
        return new SelectableNode();
    }
}
