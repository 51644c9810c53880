/*
 * Chooses the channel list for a group: its clip root directly, or a flat track list that this
 * bank creates and owns. At most one flat list exists at a time: making a new one closes the
 * previous one, and disconnecting closes and drops it.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.FlatTrackList;
import unnamed.MessageList;

/**
 * A bank of all tracks of a group: its direct tracks, or with a flat list every track inside it.
 */
public class TrackBankProxy extends AbstractTrackBankProxy {

   private FlatTrackList mFlatTrackList;

   protected TrackBankProxy(ControlSurfaceObject parent, String key, int numTracks, int numSends, int numScenes, boolean hasFlatTrackList) {
      super(parent, key, numTracks, numSends, numScenes, hasFlatTrackList);
   }

   @Override
   protected MessageList getChannelsListValueFromTarget(GroupTrack target) {
      if (!hasFlatTrackList()) {
         return target.getClipRoot();
      }
      // Closes the list built for an earlier target before replacing it.
      if (mFlatTrackList != null) {
         mFlatTrackList.close();
      }
      mFlatTrackList = new FlatTrackList(target, true, true, false, true);
      return mFlatTrackList;
   }

   @Override
   protected void disconnectFromTargetAlways(Object target) {
      super.disconnectFromTargetAlways(target);
      // The list is closed after the base class disconnect has run, then nulled so that a later
      // call does not close it a second time.
      if (mFlatTrackList != null) {
         mFlatTrackList.close();
         mFlatTrackList = null;
      }
   }
}
