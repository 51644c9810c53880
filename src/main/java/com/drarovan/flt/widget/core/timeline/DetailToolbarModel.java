package com.drarovan.flt.widget.core.timeline;

import unnamed.PaddedBox;

/**
 * State of a detail toolbar. Setters tell the listeners of the property; store and apply only
 * assign.
 */
public class DetailToolbarModel extends PaddedBox {

    public DetailToolbarModel() {
    }

    public static DetailToolbarModel create() {
        return new DetailToolbarModel();
    }
}
