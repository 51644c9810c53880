package com.drarovan.flt.prefs;

/**
 * The default preset of a collection: its name and its data.
 */
public class DefaultPresetEntry {

    private final String name;
    private final byte[] data;

    public DefaultPresetEntry(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }
}
