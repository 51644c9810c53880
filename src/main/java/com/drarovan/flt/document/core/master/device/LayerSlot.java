package com.drarovan.flt.document.core.master.device;

import unnamed.DeviceReference;

/**
 * A slot of a chain layer: the device it takes its signal from and the amount it takes.
 */
public class LayerSlot {

    private DeviceReference source;
    private final double value;

    protected LayerSlot(final DeviceReference source, final double value) {
        this.source = source;
        this.value = value;
    }

    public static LayerSlot create(final DeviceReference source, final double value) {
        return new LayerSlot(source, value);
    }

    public DeviceReference getSource() {
        return source;
    }

    public double getValue() {
        return value;
    }

    /**
     * Lets go of the source, so the slot no longer keeps the device it pointed at.
     */
    void dispose() {
        source = null;
    }
}
