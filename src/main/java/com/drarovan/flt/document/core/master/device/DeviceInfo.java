package com.drarovan.flt.document.core.master.device;

import java.util.UUID;

/**
 * What the library knows of a device: its id, name and the path of its default preset.
 */
public class DeviceInfo {

    private final UUID id;
    private final String name;
    private final String presetPath;

    public DeviceInfo(UUID id, String name, String presetPath) {
        this.id = id;
        this.name = name;
        this.presetPath = presetPath;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPresetPath() {
        return presetPath;
    }
}
