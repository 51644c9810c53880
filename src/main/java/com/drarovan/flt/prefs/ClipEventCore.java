package com.drarovan.flt.prefs;

/**
 * The audio session the engine runs in: its event core and the configuration of the device it
 * uses, which is null while no device is chosen.
 */
public interface ClipEventCore {

    ClipEventCore getEventCore();

    ClipRegion getRegion();
}
