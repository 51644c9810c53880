/*
 * A track bank whose channel list is one DelegatingTrackList kept for the proxy's life and
 * re-pointed at each connected group track. Connecting sets the source to a FlatTrackList over the
 * target when the bank has a flat track list, otherwise to the target's clip root, and only then
 * runs the base connect. Disconnecting runs the base disconnect first, then disposes a disposable
 * source and clears it.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.ramona.core.Context2;

import unnamed.DelegatingTrackList;
import unnamed.DisposableTrackList;
import unnamed.FlatTrackList;
import unnamed.MessageList;

public class MainTrackBankProxy extends AbstractTrackBankProxy {
   private DelegatingTrackList mDelegatingTrackList;

   protected MainTrackBankProxy(ControlSurfaceObject controlSurfaceObject, String key, int numTracks, int numSends, int numScenes, boolean hasFlatTrackList) {
      super(controlSurfaceObject, key, numTracks, numSends, numScenes, hasFlatTrackList);

      mDelegatingTrackList = new DelegatingTrackList();
   }

   protected MessageList getChannelsListValueFromTarget(GroupTrack target) {
      // The target is ignored; the delegating list stands in for every target, and its source
      // decides the content.
      return mDelegatingTrackList;
   }

   @Override
   protected void connectToTarget(GroupTrack target) {
      MessageList newSource;
      if (hasFlatTrackList()) {
         newSource = new FlatTrackList(target, true, false, false, true);
      } else {
         newSource = target.getClipRoot();
      }
      mDelegatingTrackList.setSource(newSource);
      
      // The base connect runs after setSource so it reads a list that already points at the new
      // target.
      super.connectToTarget(target);
   }

   @Override
   public void disconnectFromTarget(GroupTrack target) {
      super.disconnectFromTarget(target);
      MessageList src = mDelegatingTrackList.getSource();
      // A source that is not a DisposableTrackList is only detached, not disposed.
      if (src instanceof DisposableTrackList) {
         ((DisposableTrackList) src).dispose();
      }
      mDelegatingTrackList.setSource((MessageList) null);
   }

   @Override
   protected MessageList getChannelsListValueFromTarget(Context2 target) {
      return getChannelsListValueFromTarget((GroupTrack) target);
   }

   @Override
   public void disconnectFromTarget(Object oldTarget) {
      disconnectFromTarget((GroupTrack) oldTarget);
   }

   @Override
   protected void connectToTarget(Object target) {
      connectToTarget((GroupTrack) target);
   }
}
