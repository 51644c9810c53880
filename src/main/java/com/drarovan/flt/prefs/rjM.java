package com.drarovan.flt.prefs;

/**
 * The keyboard shortcut preferences: the files the user keeps shortcut sets in end in
 * {@link #Fp()}.
 */
public final class rjM {

    private static final String EXTENSION = "shortcuts";

    private rjM() {
    }

    /** The extension of shortcut set files. */
    public static String Fp() {
        return EXTENSION;
    }
}
