/*
 * Drags the fade-in curvature of clips. The typed hooks forward the value to the fade editor,
 * preview while dragging and set when applied, and the Object overrides cast the event to
 * PlaceholderItem before calling them.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.ToolCursors;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.PlaceholderItem;

public class ClipFadeInCurveDragAction extends AbstractClipFadeCurveDragAction {

   public ClipFadeInCurveDragAction(AbstractTimelineWidget4 widget,
                                    NoteSelection selection) {
      super(widget, selection);
   }


   /**
    * Applies the final curve value; unlike the fade-out curve, no crossfade flag is passed.
    */
   protected void adjustFadeCurve(FadeEditor editor, List items,
                                  PlaceholderItem event, double value) {
      editor.setFadeInCurve(event, value);
   }


   /**
    * Preview counterpart called while the drag is in progress.
    */
   protected void previewAdjustFadeCurve(FadeEditor editor, List items,
                                         PlaceholderItem event, double value) {
      editor.previewFadeInCurve(event, value);
   }

   @Override
   public NamedDataItem getMouseCursorStyle() {
      return ToolCursors.curvatureInTool;
   }

   /**
    * The cast throws ClassCastException if the base passes anything other than a PlaceholderItem.
    */
   @Override
   protected void previewAdjustFadeCurve(FadeEditor editor, List items,
                                         Object event, double value) {
      previewAdjustFadeCurve(editor, items, (PlaceholderItem) event, value);
   }

   @Override
   protected void adjustFadeCurve(FadeEditor editor, List items,
                                  Object event, double value) {
      adjustFadeCurve(editor, items, (PlaceholderItem) event, value);
   }
}
