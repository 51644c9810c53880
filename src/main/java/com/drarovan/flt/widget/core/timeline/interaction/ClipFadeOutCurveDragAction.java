/*
 * Drags the fade-out curvature of clips. Unlike the fade-in curve action, it carries its own flag
 * that asks the fade editor to adjust the adjacent crossfade-in as well. The Object overrides cast
 * the event to PlaceholderItem and forward to the typed preview and set hooks.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.ToolCursors;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.PlaceholderItem;

public class ClipFadeOutCurveDragAction extends AbstractClipFadeCurveDragAction {

   /**
    * Fixed at construction and passed to both the preview and the final set, so both treat the
    * crossfade alike.
    */
   private final boolean mAdjustCrossFadeInAsWell;

   public ClipFadeOutCurveDragAction(AbstractTimelineWidget4 widget, NoteSelection selection,
                                     final boolean adjustCrossFadeInAsWell) {
      super(widget, selection);
      mAdjustCrossFadeInAsWell = adjustCrossFadeInAsWell;
   }


   /**
    * Final application of the curve value with the crossfade flag.
    */
   protected void adjustFadeCurve(FadeEditor editor, List items, PlaceholderItem event,
                                  double value) {
      editor.setFadeOutCurve(event, value, mAdjustCrossFadeInAsWell);
   }


   /**
    * Called repeatedly during the drag, before adjustFadeCurve applies the value.
    */
   protected void previewAdjustFadeCurve(FadeEditor editor, List items, PlaceholderItem event,
                                         double value) {
      editor.previewFadeOutCurve(event, value, mAdjustCrossFadeInAsWell);
   }


   @Override
   public NamedDataItem getMouseCursorStyle() {
      return ToolCursors.curvatureOutTool;
   }

   /**
    * The cast throws ClassCastException for any event that is not a PlaceholderItem.
    */
   @Override
   protected void previewAdjustFadeCurve(FadeEditor editor, List items, Object event,
                                         double value) {
      previewAdjustFadeCurve(editor, items, (PlaceholderItem) event, value);
   }

   @Override
   protected void adjustFadeCurve(FadeEditor editor, List items, Object event,
                                  double value) {
      adjustFadeCurve(editor, items, (PlaceholderItem) event, value);
   }
}
