package com.drarovan.flt.document.core.master.device;

import java.io.IOException;
import java.util.UUID;

import unnamed.DeviceRegistry;
import unnamed.ReadContext;
import com.drarovan.base.serial.SerializationException;

/**
 * A device made from its description, such as the layer devices the application creates itself.
 */
public abstract class DeviceInstance extends ChainDevice implements ReadContext {

    private DeviceDescriptor descriptor;

    /**
     * The device of the given id, loaded from its device file.
     */
    public static DeviceInstance create(UUID id) throws SerializationException, IOException, DeviceNotFoundException {
        return DeviceRegistry.loadDevice(id);
    }

    public DeviceDescriptor getDescriptor() {
        return descriptor;
    }

    protected void setDescriptor(DeviceDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
