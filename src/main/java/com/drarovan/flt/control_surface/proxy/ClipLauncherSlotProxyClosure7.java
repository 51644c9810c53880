package com.drarovan.flt.control_surface.proxy;

import unnamed.ItemListObserver;
import unnamed.MessageList;
import unnamed.PaintTarget;

/**
 * Watches the clips of a scene for a slot proxy in scene mode: it counts them and follows the
 * playing, recording and queued states of each, so the scene's states can be recomputed.
 */
class ClipLauncherSlotProxyClosure7 extends ItemListObserver<PaintTarget> {
   final ClipLauncherSlotProxy owner;

   ClipLauncherSlotProxyClosure7(ClipLauncherSlotProxy proxy, boolean reportExisting) {
      super(reportExisting);
      this.owner = proxy;
   }

   @Override
   protected void insertedItem(MessageList list, PaintTarget clip, int index) {
      clip.addPlayingListener(this.owner.mIsPlayingListener);
      clip.addRecordingListener(this.owner.mIsRecordingListener);
      clip.addPlaybackQueuedListener(this.owner.mIsPlaybackQueuedListener);
      if (this.owner.mClipCount != null) {
         this.owner.mClipCount.increment();
      }
      this.owner.updateScenePlaybackState();
   }

   @Override
   protected void aboutToRemoveItem(MessageList list, PaintTarget clip, int index) {
      clip.removePlayingListener(this.owner.mIsPlayingListener);
      clip.removeRecordingListener(this.owner.mIsRecordingListener);
      clip.removePlaybackQueuedListener(this.owner.mIsPlaybackQueuedListener);
      if (this.owner.mClipCount != null) {
         this.owner.mClipCount.decrement();
      }
      this.owner.updateScenePlaybackState();
   }
}
