package com.drarovan.flt.prefs;

public interface DevicePreferences {
}
