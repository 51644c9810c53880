package com.drarovan.flt.prefs;

import unnamed.BooleanSetting2;

/**
 * A library location that is scanned for files; it tells whether a scan is running.
 */
public interface ScannedLocation
{
  /** True while the location is being scanned. */
  BooleanSetting2 scanningProperty();

  /** The scan state of the location: the location itself. */
  default ScannedLocation getScanState()
  {
    return this;
  }
}
