/*
 * Drags the end of a clip, either extending it plainly or as a loop. Looping applies when the
 * action was created in draw mode or the clip being edited is already looped, and the description
 * text and cursor follow that choice. beginEventEditing must run before the reference clip can
 * affect willLoop.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.ToolCursors;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.ClipEndSelection;
import unnamed.ClipRangeSelection;
import unnamed.GestureEvent;
import unnamed.NoteSelection;
import unnamed.Scheduler2;
import unnamed.SelectionKind;
import unnamed.TimelineItem;

public class ClipEndDragAction extends EventEndDragAction {

   /**
    * Both the range and the end selection kinds are handled by this action.
    */
   public static final SelectionKind[] SELECTION_KINDS = new SelectionKind[]{
      ClipRangeSelection.create(),
      ClipEndSelection.create()};
   /**
    * Set from drawMode; when true the drag always loops, whatever the clip's own state.
    */
   private final boolean mForceLooping;
   private List mEvents;
   private TimelineItem mReferenceClip;

   public ClipEndDragAction(TimelineWidget2 widget, NoteSelection selection,
                            double effectiveTimeOfFoundEvent,
                            boolean drawMode) {
      super(widget, selection, effectiveTimeOfFoundEvent);
      mForceLooping = drawMode;
   }


   @Override
   public SelectionKind[] getSelectionKinds() {
      return SELECTION_KINDS;
   }


   @Override
   protected boolean shouldMakeLooped() {
      return mForceLooping;
   }


   public void beginEventEditing(GestureEvent event, TimelineItem referenceClip, List events) {
      // The superclass begins first; the clip is recorded afterwards, so before begin only the
      // forced flag decides willLoop.
      super.beginEventEditing(event, referenceClip, events);
      mEvents = events;
      mReferenceClip = referenceClip;
   }

   @Override
   public String getDragDescription() {
      if (willLoop()) {
         return Scheduler2.localize("mouse.ClipEndDragAction.loop.desc");
      } else {
         return Scheduler2.localize("mouse.ClipEndDragAction.desc");
      }
   }


   @Override
   public void finishEventEditing() {
      super.finishEventEditing();
   }


   @Override
   public void cancelEventEditing() {
      super.cancelEventEditing();
   }


   @Override
   protected void continueEventEditing(double timeDelta) {
      super.continueEventEditing(timeDelta);
   }


   @Override
   public NamedDataItem getMouseCursorStyle() {
      return willLoop() ? ToolCursors.clipExtendLoopTool : ToolCursors.clipExtendTool;
   }

   private boolean willLoop() {
      // && binds tighter than ||: forced looping, or a recorded clip that is looped; a null clip
      // counts as not looped.
      return mForceLooping || mReferenceClip != null && mReferenceClip.isLooped();
   }

   @Override
   public void beginEventEditing(GestureEvent event, Object referenceClip, List events) {
      // Untyped bridge; a non-TimelineItem argument throws ClassCastException.
      beginEventEditing(event, (TimelineItem) referenceClip, events);
   }

}
