package com.drarovan.flt.device;

/**
 * A reference to a device by its definition, written with the device's state.
 */
public class DeviceSerializer extends DeviceRef {

    private final Object definition;

    public DeviceSerializer(Object definition) {
        this.definition = definition;
    }

    @Override
    protected Object identity() {
        return definition;
    }

    public Object getDefinition() {
        return definition;
    }
}
