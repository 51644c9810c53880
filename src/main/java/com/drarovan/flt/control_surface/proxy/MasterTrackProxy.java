package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.MasterTrack;

/**
 * The master track of a group, or of the document: the group's default entry, which its parent
 * proxy points it at.
 */
public class MasterTrackProxy extends TrackProxy implements MasterTrack {

   public MasterTrackProxy(ControlSurfaceObject parent, int numSends) {
      super(parent, "MasterTrack", numSends, 0, 0);
   }

   @Override
   protected String getAutomaticNotificationPrefix() {
      return "Master";
   }
}
