package com.drarovan.flt.prefs;

import unnamed.Device2;

/**
 * Element type of the clip region references.
 */
public class ClipRegionType extends Device2 {

    public static final ClipRegionType INSTANCE = new ClipRegionType("clip_region_type", 0);

    protected ClipRegionType(String name, int id) {
        super(name, id);
    }
}
