package com.drarovan.flt.document.core.master.device;

/**
 * A node of the document that shows a plug-in device.
 */
public interface PluginDeviceNode {

    AbstractPluginDevice getPlugin();
}
