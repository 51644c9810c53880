package com.drarovan.flt.device;

/**
 * Compares VST2 plug-in ids. Some hosts store ids with the sign bit of a 32-bit value lost, so ids
 * are compared by their lower 31 bits.
 */
public final class PluginIds {

    private PluginIds() {
    }

    /** The form of the id that lookups are keyed by. */
    public static int key(int id) {
        return id & 0x7FFFFFFF;
    }

    public static boolean matches(int a, int b) {
        return key(a) == key(b);
    }
}
