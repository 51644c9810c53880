/*
 * Pastes clipboard content into a group track at a time position with a warp mode. The synchronous
 * path passes the handler's items and no track index. The completion path passes the names
 * together with trackIndex, so that field has effect only there.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;
import unnamed.TrackException;
import unnamed.WarpMode2;

class WarpPaste extends BaseTask
{
   WarpPaste(
      FileInsertionHandler handler,
      Session session,
      Element2 element,
      int flags,
      GroupTrack track,
      double position,
      boolean replace,
      WarpMode2 warpMode,
      int trackIndex)
   {
      super(session, element, flags);
      this.handler = handler;
      this.track = track;
      this.position = position;
      this.replace = replace;
      this.warpMode = warpMode;
      this.trackIndex = trackIndex;
   }

   @Override
   public boolean isEnabled()
   {
      return true;
   }

   @Override
   protected void execute() throws TrackException
   {
      this.track.pasteAt(this.handler.items, this.position, this.replace, this.warpMode);
   }

   protected void execute(final Completion completion)
   {
      this.track.pasteAt(this.handler.names, this.trackIndex, this.position, this.replace, this.warpMode, completion);
   }

   /**
    * Forwards by cast; a callback that is not a Completion throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final FileInsertionHandler handler;
   final GroupTrack track;
   final boolean replace;
   final WarpMode2 warpMode;
   final int trackIndex;
   final double position;
}
