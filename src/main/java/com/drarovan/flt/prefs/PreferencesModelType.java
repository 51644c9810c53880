package com.drarovan.flt.prefs;

import unnamed.Device2;

/**
 * Element type of the preference model references.
 */
public class PreferencesModelType extends Device2 {

    public static final PreferencesModelType INSTANCE = new PreferencesModelType("preferences_model_type", 0);

    protected PreferencesModelType(String name, int id) {
        super(name, id);
    }
}
