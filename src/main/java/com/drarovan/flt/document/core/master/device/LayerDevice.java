package com.drarovan.flt.document.core.master.device;

/**
 * A device that holds layers of devices which process the same input side by side.
 */
public abstract class LayerDevice extends DeviceInstance {

    /** The state the device keeps while it runs. */
    public abstract unnamed.DeviceState getState();
}
