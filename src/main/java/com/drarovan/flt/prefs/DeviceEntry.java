package com.drarovan.flt.prefs;

/**
 * An audio or MIDI device known to the preferences, by id and name.
 */
public class DeviceEntry {

    private final String id;
    private final String name;

    public DeviceEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
