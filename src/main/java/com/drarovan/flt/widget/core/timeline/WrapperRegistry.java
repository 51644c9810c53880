package com.drarovan.flt.widget.core.timeline;

import unnamed.CellWidget;

/**
 * Type of the wrapped timeline items.
 */
public class WrapperRegistry extends CellWidget {

    public static final WrapperRegistry INSTANCE = new WrapperRegistry("wrapper_registry", 0);

    protected WrapperRegistry(String name, int id) {
        super(name, id);
    }

    // Key, by name, of the property that references name.
    public Object getValueKey() {
        return "value";
    }
}
