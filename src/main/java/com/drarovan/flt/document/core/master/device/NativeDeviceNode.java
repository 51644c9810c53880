package com.drarovan.flt.document.core.master.device;

import unnamed.ModuleContainer;

/**
 * A device built into the application, whose parts live in its core. Its device panel shows it in
 * the window of a device with no plug-in (an instrument container's).
 */
public abstract class NativeDeviceNode extends ChainDevice implements unnamed.InstrumentContainer {

    /** The container of the device's parts. */
    public abstract ModuleContainer getCore();

    /** The selection over the device's module grid: the container of its parts. */
    public ModuleContainer getModuleGrid() {
        return getCore();
    }
}
