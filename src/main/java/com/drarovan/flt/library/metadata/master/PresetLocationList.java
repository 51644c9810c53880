package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PresetLocationSource;

/**
 * The preset locations of a plug-in file, which the library indexes under the file. The locations
 * are its entries; keepAlive tells whether they were read through a plug-in host that stays open.
 */
public class PresetLocationList implements MasterFile, PresetLocationSource {

    private final boolean keepAlive;
    private final List<PresetLocation> locations = new ArrayList<>();

    protected PresetLocationList(final boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public static PresetLocationList create(final boolean keepAlive) {
        return new PresetLocationList(keepAlive);
    }

    public void add(final PresetLocation location) {
        locations.add(location);
    }

    public int size() {
        return locations.size();
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    @Override
    public List getEntries() {
        return Collections.unmodifiableList(locations);
    }

    @Override
    public int getEntryCount() {
        return locations.size();
    }

    @Override
    public List getLocations() {
        return Collections.unmodifiableList(locations);
    }

    /** Presets a plug-in lists are never preferred over those of other files. */
    @Override
    public boolean isPreferred() {
        return false;
    }
}
