package com.drarovan.flt.document.core.master.device;

/**
 * A device node of a chain that shows a plug-in device: a device instance whose type is the
 * plug-in it holds.
 */
public abstract class PluginDeviceNode extends DeviceInstance {

    public abstract AbstractPluginDevice getPlugin();
}
