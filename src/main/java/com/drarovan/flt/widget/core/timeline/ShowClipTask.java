package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipEditorBase;
import unnamed.ClipEditor;

/**
 * Shows a clip in the clip editor at a time, once the editor has been opened.
 */
class ShowClipTask implements Runnable
{
   final ClipLaneWidget owner;
   final double time;
   final ClipEditorBase clip;
   final ClipEditor editor;

   ShowClipTask(final ClipLaneWidget owner, final double time, final ClipEditorBase clip, final ClipEditor editor)
   {
      this.owner = owner;
      this.time = time;
      this.clip = clip;
      this.editor = editor;
   }

   @Override
   public void run()
   {
      owner.showClipInEditor(time, clip, editor);
   }
}
