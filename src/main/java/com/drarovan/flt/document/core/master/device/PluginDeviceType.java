package com.drarovan.flt.document.core.master.device;

import unnamed.ObjectType;

/**
 * The type of plug-in devices, the element type of the lists that refer to them.
 */
public class PluginDeviceType extends ObjectType {

    public static final PluginDeviceType INSTANCE = new PluginDeviceType();

    private PluginDeviceType() {
        super("plugin_device", 0);
    }
}
