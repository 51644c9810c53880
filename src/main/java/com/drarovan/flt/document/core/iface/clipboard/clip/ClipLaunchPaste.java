/*
 * Pastes clipboard content into a group track at an index and position as one task, by either of
 * two paths. The synchronous execute passes the handler's items. The completion path passes the
 * handler's names with the copier and reports through the completion. The handler's lists are read
 * when the task runs, not when it is built.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.GroupTrack;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.ContentCopier;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;
import unnamed.TrackException;

class ClipLaunchPaste extends BaseTask
{
   ClipLaunchPaste(
      FileInsertionHandler handler,
      Session session,
      Element2 element,
      int flags,
      GroupTrack track,
      int index,
      int position,
      boolean replace,
      ContentCopier copier)
   {
      super(session, element, flags);
      this.handler = handler;
      this.track = track;
      this.index = index;
      this.position = position;
      this.replace = replace;
      this.copier = copier;
   }

   /**
    * Always reports enabled, whatever the track, index or position.
    */
   @Override
   public boolean isEnabled()
   {
      return true;
   }

   @Override
   protected void execute() throws TrackException
   {
      this.track.pasteAtIndex(this.handler.items, this.index, this.position, this.replace);
   }

   protected void execute(final Completion completion)
   {
      this.track.pasteAtIndex(this.handler.names, this.index, this.position, this.replace, this.copier, completion);
   }

   /**
    * Casts and forwards to the completion form, so the callback given must be a Completion or the
    * cast throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final int index;
   final boolean replace;
   final ContentCopier copier;
   final FileInsertionHandler handler;
   final int position;
   final GroupTrack track;
}
