/*
 * Inserts the clipboard's devices into a drum pad as a task, replacing or adding by the replace
 * flag, either directly or with a completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;

class DrumPadDrop extends BaseTask
{
   DrumPadDrop(
      DeviceClipboard clipboard,
      Session session,
      Element2 element,
      int flags,
      DrumPad drumPad,
      boolean replace)
   {
      super(session, element, flags);
      this.clipboard = clipboard;
      this.drumPad = drumPad;
      this.replace = replace;
   }

   @Override
   public boolean isEnabled()
   {
      return true;
   }

   @Override
   protected void execute()
   {
      this.drumPad.insertDevices(this.clipboard.devices, this.replace);
   }

   protected void execute(final Completion completion)
   {
      this.drumPad.insertDevices(this.clipboard.devices, this.replace, completion);
   }

   /**
    * Forwards by cast; a callback that is not a Completion throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final DrumPad drumPad;
   final DeviceClipboard clipboard;
   final boolean replace;
}
