/*
 * Pastes the handler's content onto one drum pad as a task: the synchronous path pastes the items,
 * and the completion path pastes the names and reports through the completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;

class DrumPadPaste extends BaseTask
{
   DrumPadPaste(
      FileInsertionHandler handler,
      Session session,
      Element2 element,
      int flags,
      DrumPad drumPad)
   {
      super(session, element, flags);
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
      this.drumPad.paste(this.handler.items);
   }

   protected void execute(final Completion completion)
   {
      this.drumPad.pasteNames(this.handler.names, completion);
   }

   /**
    * Forwards by cast, so a callback that is not a Completion throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final FileInsertionHandler handler;
   final DrumPad drumPad;
}
