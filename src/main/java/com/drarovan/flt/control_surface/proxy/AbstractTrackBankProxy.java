/*
 * A track bank over a group track that owns a scene bank of the same scene count: each track
 * proxy's launcher slots are tied to that scene bank so they scroll with it, and connecting to or
 * leaving a group moves the scene bank with it. The Object and Context2 overloads cast the target
 * to GroupTrack and pass it to the typed methods subclasses may override.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.SceneBank;
import com.drarovan.extension.controller.api.Track;
import com.drarovan.extension.controller.api.TrackBank;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

import unnamed.MessageList;

/**
 * A bank of tracks of a group track with a bank of the group's scenes. Subclasses pick which
 * tracks of the group it lists.
 */
public abstract class AbstractTrackBankProxy extends ChannelBankProxy implements TrackBank {

   private final int mNumScenes;
   private final boolean mHasFlatTrackList;
   private final SceneBankProxy mSceneBank;

   protected AbstractTrackBankProxy(ControlSurfaceObject parent, String key, int numTracks, int numSends, int numScenes, boolean hasFlatTrackList) {
      super(parent, key, numTracks, numSends);
      // The scene count is stored before the channel proxies are made, since createChannelProxy
      // reads it for each track.
      mNumScenes = numScenes;
      mHasFlatTrackList = hasFlatTrackList;
      mSceneBank = new SceneBankProxy(this, numScenes);
      initChannelProxies();
      // Each track's launcher slots scroll with the bank's scenes.
      for (ControlSurfaceProxy track : mChannels) {
         // The cast to TrackProxy holds because createChannelProxy below makes only TrackProxy; a
         // track with no slot bank is skipped.
         final ClipLauncherSlotBankProxy slots = ((TrackProxy) track).getClipLauncherSlots();
         if (slots != null) {
            slots.setMasterSceneBankWindow(mSceneBank);
         }
      }
   }

   @Override
   public Class getTargetType() {
      return GroupTrack.class;
   }

   /** Whether the tracks inside groups are listed too, as one flat list. */
   protected boolean hasFlatTrackList() {
      return mHasFlatTrackList;
   }

   @Override
   protected ControlSurfaceProxy createChannelProxy(int numSends, int index, String key) {
      // A track's key is the bank key with its index appended (key "tracks" and index 2 give
      // "tracks2"); mNumScenes is passed in both of the last two places.
      final TrackProxy track = new TrackProxy(this, key + index, numSends, mNumScenes, mNumScenes);
      addChild(track);
      return track;
   }

   @Override
   public Track getItemAt(int index) {
      return (Track) super.getItemAt(index);
   }

   @Override
   public SceneBank sceneBank() {
      return mSceneBank;
   }

   protected abstract MessageList getChannelsListValueFromTarget(GroupTrack target);

   @Override
   protected MessageList getChannelsListValueFromTarget(Context2 target) {
      return getChannelsListValueFromTarget((GroupTrack) target);
   }

   protected ProjectDocument getDocumentFromTarget(GroupTrack target) {
      return target.getDocument();
   }

   @Override
   protected ProjectDocument getDocumentFromTarget(Object target) {
      return getDocumentFromTarget((GroupTrack) target);
   }

   /** The scenes follow the group. */
   protected void connectToTarget(GroupTrack target) {
      mSceneBank.setTarget(target);
   }

   protected void disconnectFromTarget(GroupTrack target) {
      mSceneBank.clearTarget();
   }

   /**
    * A target that is not a GroupTrack makes these casts throw ClassCastException; getTargetType
    * names GroupTrack.
    */
   @Override
   protected void connectToTarget(Object target) {
      connectToTarget((GroupTrack) target);
   }

   @Override
   protected void disconnectFromTarget(Object target) {
      disconnectFromTarget((GroupTrack) target);
   }
}
