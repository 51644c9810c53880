/*
 * Drops the first device held by the clipboard into a file-system target as a task, passing the
 * point's document and file and reporting through the completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;

import unnamed.AssertUtil2;
import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;
import unnamed.TrackContainer;

class FileSystemDrop extends BaseTask
{
   /**
    * Reads the assertion status of DeviceClipboard rather than of this class, so the null check
    * below follows that class's setting.
    */
   static final boolean assertionsDisabled = !DeviceClipboard.class.desiredAssertionStatus();

   FileSystemDrop(
      DeviceClipboard clipboard,
      Session session,
      Element2 element,
      int flags,
      FileSystemInsertionPoint insertionPoint)
   {
      super(session, element, flags);
      this.clipboard = clipboard;
      this.insertionPoint = insertionPoint;
   }

   protected void execute(final Completion completion)
   {
      // Only the first device is used and any others are ignored; the null check runs only with
      // assertions on.
      final TrackContainer device = (TrackContainer)this.clipboard.devices.get(0);
      if (!assertionsDisabled && !AssertUtil2.check(device != null))
      {
         throw new AssertionError();
      }
      final ProjectDocument document = this.insertionPoint.getDocument();
      this.insertionPoint.getTarget().insertDevice(device, document, this.insertionPoint.getFile(), completion);
   }

   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final DeviceClipboard clipboard;
   final FileSystemInsertionPoint insertionPoint;
}
