/*
 * Pastes the sample and selected chain of a drum chain group into a drum pad as a task, replacing
 * or not by the flag.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import unnamed.BaseTask;
import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.Element2;
import unnamed.ResultCallback;
import unnamed.Session;

class SampleDrumPadPaste extends BaseTask
{
   SampleDrumPadPaste(
      DrumChainGroup sampleClip,
      Session session,
      Element2 element,
      int flags,
      DrumPad drumPad,
      boolean replace)
   {
      super(session, element, flags);
      this.sampleClip = sampleClip;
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
      // The sample and selectedChain are read when the task runs, not when it is built, so the
      // chain selected at that time is the one pasted.
      this.drumPad.paste(this.sampleClip.getSample(), this.sampleClip.selectedChain, this.replace);
   }

   protected void execute(final Completion completion)
   {
      this.drumPad.paste(this.sampleClip.getSample(), this.sampleClip.selectedChain, this.replace, completion);
   }

   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final DrumChainGroup sampleClip;
   final DrumPad drumPad;
   final boolean replace;
}
