package com.drarovan.ramona.core;

/**
 * The state of a device as undo records it before it is removed or after it is added: the device
 * and the schema its state is kept in.
 */
public class DeviceState extends Reference {

    public DeviceState(Object device, Object schema) {
        super(device, schema);
    }
}
