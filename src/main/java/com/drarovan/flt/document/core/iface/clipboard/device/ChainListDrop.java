/*
 * Drops the clipboard's devices onto an entry of a chain list. It inserts them into that entry's
 * parameters with the replace and insert-before choices, and it has only a completion-based path.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;

class ChainListDrop extends BaseTask
{
   ChainListDrop(
      DeviceClipboard clipboard,
      Session session,
      Element2 element,
      int flags,
      ChainListInsertionPoint insertionPoint,
      boolean replace,
      boolean insertBefore)
   {
      super(session, element, flags);
      this.clipboard = clipboard;
      this.insertionPoint = insertionPoint;
      this.replace = replace;
      this.insertBefore = insertBefore;
   }

   /**
    * getDeviceAtIndex asserts canDropOnto, so with assertions on the point must drop onto an index
    * still inside the list.
    */
   protected void execute(final Completion completion)
   {
      this.insertionPoint.getDeviceAtIndex().getParams().insertDevices(this.clipboard.devices, this.replace, this.insertBefore, completion);
   }

   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final ChainListInsertionPoint insertionPoint;
   final boolean replace;
   final boolean insertBefore;
   final DeviceClipboard clipboard;
}
