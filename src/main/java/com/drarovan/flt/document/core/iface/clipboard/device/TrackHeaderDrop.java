/*
 * Inserts the device list clipboard's devices into the parameters of the item at a track header
 * insertion point. It applies the replace and insert-before choices and has only a completion
 * path.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;

class TrackHeaderDrop extends BaseTask
{
   TrackHeaderDrop(
      DeviceListClipboard clipboard,
      Session session,
      Element2 element,
      int flags,
      TrackHeaderInsertionPoint insertionPoint,
      boolean replace,
      boolean insertBefore)
   {
      super(session, element, flags);
      this.clipboard = clipboard;
      this.insertionPoint = insertionPoint;
      this.replace = replace;
      this.insertBefore = insertBefore;
   }

   protected void execute(final Completion completion)
   {
      this.insertionPoint.getItemAtIndex().getParams().insertDevices(this.clipboard.devices, this.replace, this.insertBefore, completion);
   }

   /**
    * Forwards by cast; a callback that is not a Completion throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final DeviceListClipboard clipboard;
   final boolean replace;
   final boolean insertBefore;
   final TrackHeaderInsertionPoint insertionPoint;
}
