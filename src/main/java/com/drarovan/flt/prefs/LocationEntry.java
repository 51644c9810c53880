package com.drarovan.flt.prefs;

import unnamed.Location;

/**
 * A location as the preferences keep it: a row of the browser's locations list.
 */
public interface LocationEntry extends Location {
}
