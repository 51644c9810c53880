package com.drarovan.flt.device;

/**
 * A reference to a grid device, by the id of its preset.
 */
public class GridDevice extends DeviceRef {
    private final String presetId;

    public GridDevice(final String presetId) {
        this.presetId = presetId;
    }

    @Override
    protected Object identity() {
        return presetId;
    }

    public String getPresetId() {
        return presetId;
    }
}
