package com.drarovan.flt.device;

/**
 * A reference to a device of the library together with the parameters it is to be created with.
 */
public class DeviceInstance extends DeviceRef {

    private final Object device;
    private final Object parameters;

    public DeviceInstance(Object device, Object parameters) {
        this.device = device;
        this.parameters = parameters;
    }

    @Override
    protected Object identity() {
        return device;
    }

    public Object getDevice() {
        return device;
    }

    public Object getParameters() {
        return parameters;
    }
}
