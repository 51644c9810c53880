package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackBase;

import unnamed.FlatTrackList;
import unnamed.MessageList;

/**
 * A bank of the tracks next to a track: those of the group the track is in, or, when the track is
 * a group itself and the bank should show tracks, those inside it.
 */
public class SiblingTrackBankProxy extends AbstractTrackBankProxy {

   private final boolean mHasTracks;

   protected SiblingTrackBankProxy(ControlSurfaceObject parent, String key, int numTracks, int numSends, int numScenes, boolean hasFlatTrackList, boolean hasTracks) {
      super(parent, key, numTracks, numSends, numScenes, hasFlatTrackList);
      mHasTracks = hasTracks;
   }

   /** Points the bank at the group that holds the siblings of the track; null clears it. */
   public void setTrackOrGroup(TrackBase track) {
      if (track == null) {
         clearTarget();
      } else if (mHasTracks && track instanceof GroupTrack) {
         setTarget(track);
      } else {
         setTarget(track.getParentGroup());
      }
   }

   @Override
   protected MessageList getChannelsListValueFromTarget(GroupTrack target) {
      return hasFlatTrackList() ? new FlatTrackList(target, true, true, false, true) : target.getClipRoot();
   }
}
