package com.drarovan.flt.control_surface.proxy;

import unnamed.CueMarkerTrack;
import unnamed.DoubleParameter;

/**
 * Parameter whose value is kept at least 1 and written through to the cue marker timeline.
 */
class TransportProxyClosure2 extends DoubleParameter {
   final CueMarkerTrack cueMarkerTimeline;
   final TransportProxy owner;

   TransportProxyClosure2(TransportProxy proxy, double doubleValue, CueMarkerTrack cueMarkerTimeline) {
      super(doubleValue);
      this.owner = proxy;
      this.cueMarkerTimeline = cueMarkerTimeline;
   }

   public void setDoubleValue(double value) {
      // Clamp to at least 1 and mirror the value into the cue marker timeline
      value = Math.max(1.0D, value);
      super.setDoubleValue(value);
      this.cueMarkerTimeline.getTimeline().setPosition(value);
   }
}
