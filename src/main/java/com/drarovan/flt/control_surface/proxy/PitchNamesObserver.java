package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.IndexedStringValueChangedCallback;

import unnamed.ControlSurfaceContext;

/**
 * The pitch names observer a track proxy registers; it reports each pitch's name of the track's
 * note input to the callback.
 */
class PitchNamesObserver extends TrackProxy$PitchNamesObserver {

   PitchNamesObserver(ControlSurfaceContext controlSurface, IndexedStringValueChangedCallback callback) {
      super(null, controlSurface, callback);
   }
}
