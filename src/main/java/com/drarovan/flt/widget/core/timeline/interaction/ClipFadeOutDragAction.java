/*
 * Drags the fade-out length of clips. The typed hooks pass the time delta and the inherited
 * crossfade flag to the fade editor, previewing while dragging and setting on apply. Object
 * overrides cast the event to PlaceholderItem before forwarding.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.ToolCursors;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.FadeEditor;
import unnamed.NoteSelection;
import unnamed.PlaceholderItem;

public class ClipFadeOutDragAction extends AbstractClipFadeDragAction {

   public ClipFadeOutDragAction(AbstractTimelineWidget4 widget, NoteSelection selection,
                                double clipDuration, final boolean adjustAdjacentCrossfadeAsWell) {
      super(widget, selection, clipDuration, adjustAdjacentCrossfadeAsWell);
   }


   protected void previewAdjustFadeTime(FadeEditor editor, List items, PlaceholderItem event,
                                        double timeDelta) {
      // The inherited flag decides whether the adjacent crossfade is adjusted together with this
      // fade-out.
      editor.previewFadeOutTime(event, timeDelta, mAdjustAdjacentCrossfadeAsWell);
   }

   /**
    * Commits the delta using the same flag the preview used.
    */
   protected void adjustFadeTime(FadeEditor editor, List items, PlaceholderItem event,
                                 double timeDelta) {
      editor.setFadeOutTime(event, timeDelta, mAdjustAdjacentCrossfadeAsWell);
   }

   @Override
   public NamedDataItem getMouseCursorStyle() {
      return ToolCursors.clipFadeTool;
   }

   /**
    * Untyped bridge; a non-PlaceholderItem event throws ClassCastException.
    */
   @Override
   protected void previewAdjustFadeTime(FadeEditor editor, List items, Object event,
                                        double timeDelta) {
      previewAdjustFadeTime(editor, items, (PlaceholderItem) event, timeDelta);
   }

   @Override
   protected void adjustFadeTime(FadeEditor editor, List items, Object event,
                                 double timeDelta) {
      adjustFadeTime(editor, items, (PlaceholderItem) event, timeDelta);
   }
}
