/*
 * Edits a clip's loop region by dragging its start, its end, or the whole region, chosen by two
 * flags fixed at construction. The editor comes from the owner widget's selection each time it is
 * needed. beginEventEditing opens the matching edit session on that editor. updateEditEvents turns
 * each drag position into a time and sends it to the same kind of update, and finishEventEditing
 * or cancelEventEditing closes the session. The end flag is tested before the start flag in every
 * editing method, and neither flag means a move, so each call in a gesture reaches the same begin,
 * update and finish (or cancel) family.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.windowing_system.NamedDataItem;

import unnamed.AppContext;
import unnamed.ClipSelectionKind;
import unnamed.DragEvent;
import unnamed.GestureEvent;
import unnamed.LoopRegionEditor;
import unnamed.LoopRegionFacet;
import unnamed.LoopRegionSingleton;
import unnamed.HintCollector;
import unnamed.Scheduler2;
import unnamed.SelectionKind;

class ClipCueMarkerTimelineWidget$LoopRegionStartOrEndDragAction extends MouseDragAction {
   /**
    * Built per instance with the clip selection kind and the loop-region selection kind, and
    * returned as is by getSelectionKinds.
    */
   private final SelectionKind[] SELECTION_KINDS;
   /**
    * The widget's two factory methods set exactly one of these flags; with both false the action
    * moves the whole region.
    */
   private final boolean mDragStart;
   private final boolean mDragEnd;

   public ClipCueMarkerTimelineWidget$LoopRegionStartOrEndDragAction(ClipCueMarkerTimelineWidget owner, LoopRegionFacet referenceEvent, double mouseDownTime, double mouseDownEventTime, boolean dragStart, boolean dragEnd) {
      this.SELECTION_KINDS = new SelectionKind[]{ClipSelectionKind.getInstance(), LoopRegionSingleton.getInstance()};
      this.owner = owner;
      this.mMouseDownTime = mouseDownTime;
      this.mMouseDownEventTime = mouseDownEventTime;
      this.mReferenceEvent = referenceEvent;
      this.mDragStart = dragStart;
      this.mDragEnd = dragEnd;
   }

   @Override
   public SelectionKind[] getSelectionKinds() {
      return this.SELECTION_KINDS;
   }

   @Override
   public boolean appliesChangesImmediately() {
      return false;
   }

   @Override
   public String getTitle() {
      return this.mDragStart ? "Change Loop Start" : (this.mDragEnd ? "Change Loop End" : "Move Loop");
   }

   @Override
   public String getDragDescription() {
      return this.mDragStart ? AppContext.getDescription("mouse.ArrangerLoopStartDragAction.desc") : (this.mDragEnd ? AppContext.getDescription("mouse.ArrangerLoopEndDragAction.desc") : AppContext.getDescription("mouse.LoopRegionDragAction.desc"));
   }

   @Override
   public void collectDragModifierToggles(HintCollector toggles) {
      super.collectDragModifierToggles(toggles);
      // Adds a disable-snap hint on top of the base class's toggles, keyed with the timeline's
      // default unit.
      toggles.addHint(Scheduler2.lookup("mouse.disable_snap.desc"), TimelineWidget2.getDefaultUnit());
   }

   @Override
   public Set getLocks() {
      // An empty set, so this drag takes no locks.
      return Collections.emptySet();
   }

   public void beginEventEditing(GestureEvent pointerEvent, LoopRegionFacet event, List editEvents) {
      this.mReferenceEvent = event;
      LoopRegionEditor editor = this.owner.getSelection().getEditor();
      if (this.mDragEnd) {
         editor.beginEndEdit(editEvents, event, false);
         // For an end drag the anchor moves from the region's position to its end, so
         // DragTimeCalculator measures from the edge being dragged; a region at 4.0 with duration
         // 2.0 is anchored at 6.0.
         this.mMouseDownEventTime += event.getDuration();
      } else if (this.mDragStart) {
         editor.beginStartEdit(editEvents, event);
      } else {
         editor.beginMoveEdit(editEvents);
      }

   }

   @Override
   public void finishEventEditing() {
      LoopRegionEditor editor = this.owner.getSelection().getEditor();
      if (this.mDragEnd && this.mReferenceEvent instanceof LoopRegionFacet) {
         editor.finishEndEdit();
      } else if (this.mDragStart && this.mReferenceEvent instanceof LoopRegionFacet) {
         editor.finishStartEdit();
      } else {
         editor.finishMoveEdit();
      }

   }

   @Override
   public void cancelEventEditing() {
      LoopRegionEditor editor = this.owner.getSelection().getEditor();
      if (this.mDragEnd && this.mReferenceEvent instanceof LoopRegionFacet) {
         editor.cancelEndEdit();
      } else if (this.mDragStart && this.mReferenceEvent instanceof LoopRegionFacet) {
         editor.cancelStartEdit();
      } else {
         editor.cancelMoveEdit();
      }

   }

   @Override
   public void updateEditEvents(DragEvent info) {
      LoopRegionEditor editor = this.owner.getSelection().getEditor();
      // One time is computed from the drag and both mouse-down times, then sent to whichever
      // update matches the flags.
      double newTime = DragTimeCalculator.calculate(info, this.mMouseDownTime, this.mMouseDownEventTime, this.owner);
      // The instanceof test is false only when mReferenceEvent is null, and then the move branch
      // is taken; finishEventEditing and cancelEventEditing test the same way.
      if (this.mDragEnd && this.mReferenceEvent instanceof LoopRegionFacet) {
         editor.updateEnd(newTime);
      } else if (this.mDragStart && this.mReferenceEvent instanceof LoopRegionFacet) {
         editor.updateStart(newTime);
      } else {
         editor.updateMove(newTime);
      }

   }

   @Override
   public NamedDataItem getMouseCursorStyle() {
      // Only a start drag shows the left cursor; end drags and moves both show the right one.
      return this.mDragStart ? StudioApplication.extendLeftTool : StudioApplication.extendRightTool;
   }

   // Untyped entry point forwarding to the typed overload
   @Override
   public void beginEventEditing(GestureEvent pointerEvent, Object event, List editEvents) {
      // A non-null event that is not a LoopRegionFacet throws ClassCastException here; null is
      // passed on.
      this.beginEventEditing(pointerEvent, (LoopRegionFacet)event, editEvents);
   }

   /**
    * Public and changed by beginEventEditing, which replaces the reference event and, for end
    * drags, shifts the event anchor.
    */
   public double mMouseDownTime;
   public double mMouseDownEventTime;
   public LoopRegionFacet mReferenceEvent;
   final ClipCueMarkerTimelineWidget owner;
}
