package com.drarovan.flt.prefs;

public interface PreferencesModel {
}
