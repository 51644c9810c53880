package com.drarovan.flt.library.metadata.master;

/**
 * A reference to the preset a device was loaded from: the preset's id and where it was found.
 */
public final class PresetReference {

    private final String presetId;
    private final String location;

    public PresetReference(String presetId, String location) {
        this.presetId = presetId;
        this.location = location;
    }

    public String getPresetId() {
        return presetId;
    }

    public String getLocation() {
        return location;
    }
}
