package com.drarovan.flt.device;

import java.util.UUID;

/**
 * A reference to a device built into the application, by its id, and the preset it was made from.
 */
public class NativeDevice extends DeviceRef implements DeviceInterface {

    private final UUID id;
    private final String presetName;

    public NativeDevice(UUID id, String presetName) {
        this.id = id;
        this.presetName = presetName;
    }

    @Override
    protected Object identity() {
        return id;
    }

    public UUID getId() {
        return id;
    }

    public String getPresetName() {
        return presetName;
    }
}
