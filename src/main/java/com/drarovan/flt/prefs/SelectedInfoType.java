package com.drarovan.flt.prefs;

import unnamed.ObjectType;

/**
 * The type of the selected hardware device info, the target of a selector's selection.
 */
public class SelectedInfoType extends ObjectType {

    public static final SelectedInfoType DEFAULT = new SelectedInfoType();

    private SelectedInfoType() {
        super("selected_hardware_device_info", 0);
    }

    @Override
    protected Class instanceClass() {
        return SelectedInfoRef.class;
    }
}
