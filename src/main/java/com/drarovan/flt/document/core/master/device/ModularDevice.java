package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.SerializationException;

import java.io.IOException;
import java.util.UUID;

import unnamed.ConvertedModulePreset;
import unnamed.DevicePreset;
import unnamed.PresetLoadOptions;
import unnamed.PresetRef;

/**
 * A grid module that is a device of its own: its kind (device info), the slot it fills and the
 * source it was loaded from; it can be turned into a preset of another device, and take a preset.
 */
public abstract class ModularDevice extends GridModule {
    private final DeviceInfo info;
    private Object slot;
    private int slotIndex;
    private UUID sourceId;

    protected ModularDevice(final String name, final DeviceInfo info) {
        super(name);
        this.info = info;
    }

    public DeviceInfo getInfo() {
        return info;
    }

    public Object getSlot() {
        return slot;
    }

    public void setSlot(final Object slot) {
        this.slot = slot;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    /** The id of the preset or file the module was loaded from, or null. */
    public UUID getSourceId() {
        return sourceId;
    }

    public void setSourceId(final UUID sourceId) {
        this.sourceId = sourceId;
    }

    /** The module as a preset of its own device, for the slot it fills. */
    public ConvertedModulePreset createPreset(final PresetRef ref) {
        final ConvertedModulePreset preset = new ConvertedModulePreset();
        preset.setDeviceId(info != null ? info.getId() : null);
        preset.setSlot(slot);
        return preset;
    }

    /** Takes over the preset, loaded with the given options. */
    public abstract void assignPreset(DevicePreset preset, PresetLoadOptions options)
        throws SerializationException, IOException;
}
