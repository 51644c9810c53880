package com.drarovan.flt.widget.theme;

import unnamed.Color3;

/**
 * The colours of the playhead: the marker drawn at its top.
 */
public interface PlayheadColors {

   /** The colour of the playhead marker, resolved for the widget it is drawn on. */
   Color3 getMarker();
}
