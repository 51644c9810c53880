/*
 * Applies one named value over an index range of a paint target as a task. The synchronous path
 * first resolves a gain from the scaled clip within the document and passes it on. The completion
 * path passes the clip item and no gain, so the clip and document fields serve only the first
 * path.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.BaseTask;
import unnamed.ClipItem;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.PaintTarget;
import unnamed.ResultCallback;
import unnamed.Session;

class ParameterValuePaste extends BaseTask
{
   ParameterValuePaste(
      FileInsertionHandler handler,
      Session session,
      Element2 element,
      int flags,
      ScaledFileClip clip,
      ProjectDocument document,
      PaintTarget target,
      String name,
      double value,
      int startIndex,
      int endIndex,
      ClipItem clipItem)
   {
      super(session, element, flags);
      this.handler = handler;
      this.clip = clip;
      this.document = document;
      this.target = target;
      this.name = name;
      this.value = value;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.clipItem = clipItem;
   }

   @Override
   public boolean isEnabled()
   {
      return true;
   }

   @Override
   protected void execute()
   {
      // The gain is resolved each time the task runs, so it follows the document as it is at that
      // moment.
      final double gain = this.clip.resolveGain(this.document);
      this.target.applyValue(this.name, this.value, this.startIndex, this.endIndex, gain);
   }

   protected void execute(final Completion completion)
   {
      this.target.applyValue(this.name, this.value, this.startIndex, this.endIndex, this.clipItem, completion);
   }

   /**
    * Forwards by cast; a callback that is not a Completion throws ClassCastException.
    */
   @Override
   protected void execute(final ResultCallback resultCallback)
   {
      this.execute((Completion)resultCallback);
   }

   final PaintTarget target;
   final int endIndex;
   final String name;
   final double value;
   final ScaledFileClip clip;
   final ProjectDocument document;
   final ClipItem clipItem;
   final int startIndex;
   final FileInsertionHandler handler;
}
