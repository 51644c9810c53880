package com.drarovan.flt.document.core.master.device;

/**
 * A device that holds layers of devices which process the same input side by side.
 */
public abstract class LayerDevice extends DeviceInstance {

    /** The state the device keeps while it runs. */
    public abstract unnamed.DeviceState getState();

    private final unnamed.DeviceWindowConfig config = new unnamed.DeviceWindowConfig();

    /** Where the device's editor window opens: the document component it was placed in. */
    public unnamed.DeviceWindowConfig getConfig() {
        return config;
    }
}
