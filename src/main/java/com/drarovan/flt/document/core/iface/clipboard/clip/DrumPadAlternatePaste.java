package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;

/**
 * The alternate paste of files onto a drum pad: they are added to what the pad holds rather than
 * replacing it.
 */
class DrumPadAlternatePaste extends BaseTask
{
   final FileInsertionHandler handler;
   final DrumPad drumPad;

   DrumPadAlternatePaste(FileInsertionHandler handler, Session session, Element2 element, int order, DrumPad drumPad)
   {
      super(session, element, order);
      this.handler = handler;
      this.drumPad = drumPad;
   }

   @Override
   public boolean isEnabled()
   {
      return true;
   }

   @Override
   protected void execute()
   {
      this.drumPad.insertDevices(this.handler.items, false);
   }

   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.drumPad.insertDevices(this.handler.items, false, (Completion) resultCallback);
   }
}
