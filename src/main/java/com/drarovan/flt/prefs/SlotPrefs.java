package com.drarovan.flt.prefs;

/**
 * TODO
 */
public class SlotPrefs {
}
