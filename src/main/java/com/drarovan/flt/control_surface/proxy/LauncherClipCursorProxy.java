/*
 * A clip cursor keyed "LauncherCursorClip" that follows the selection of the document view's
 * device bank. It reads its notes from the timeline widget's sequence for that selection and paint
 * target.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.widget.core.timeline.TimelineWidget;

import unnamed.AbstractDocumentView;
import unnamed.EditorSelection;
import unnamed.NoteSequence;
import unnamed.PaintTarget;

public class LauncherClipCursorProxy extends AbstractClipCursorProxy {

   public LauncherClipCursorProxy(ControlSurfaceObject controlSurfaceObject, int keyWord, int keyLevel) {
      // keyWord and keyLevel pass through unchanged to the base cursor.
      super(controlSurfaceObject, "LauncherCursorClip", keyWord, keyLevel);
   }

   @Override
   protected EditorSelection getEditorSelection(AbstractDocumentView documentView) {
      return documentView.getDeviceBank();
   }

   @Override
   protected NoteSequence getNoteSequence(TimelineWidget widget, EditorSelection editorSelection, PaintTarget paintTarget) {
      return widget.noteSequenceFor(editorSelection, paintTarget);
   }
}
