package com.drarovan.flt.document.core.master.device;

/**
 * A device node of a chain that shows a plug-in device.
 */
public abstract class PluginDeviceNode extends ChainDevice {

    public abstract AbstractPluginDevice getPlugin();
}
