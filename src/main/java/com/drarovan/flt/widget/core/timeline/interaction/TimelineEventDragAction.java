/*
 * Edge drag bound to one event. getSplitTool pushes the current start and end indices to the clip
 * model's slot state. When the drag disengages, the action finds the track now holding the event,
 * applies the channel index at the start index, and removes one filter matching the end index.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.ramona.core.Context2;

import java.util.List;

import unnamed.AbstractSlotContainer;
import unnamed.ItemFilter;
import unnamed.LaneListUtils;
import unnamed.NoteTrackBase;

public class TimelineEventDragAction extends EdgeDragAction {

   private final Context2 event;

   /**
    * The note given here is kept as the event whose range and slot the drag follows.
    */
   public TimelineEventDragAction(double startTime, Context2 note, int trackIndex, int clipIndex) {
      super(startTime, trackIndex, clipIndex);
      this.event = note;
   }

   @Override
   protected void getSplitTool() {
      final AbstractSlotContainer clipModel = getWidget().getClipModel();
      // Sends the start and end indices, then the event, then the same indices again, to the slot
      // state.
      clipModel.getSlotState().updateEventRange(super.mStartIndex, super.mEndIndex, event, mStartIndex, mEndIndex);
   }

   @Override
   protected void onDisengaged() {
      // Assumes the widget is a note timeline; any other widget makes this cast throw.
      AbstractNoteTimeline timeline = (AbstractNoteTimeline) getWidget();
      AbstractSlotContainer container = timeline.getClipModel();
      NoteTrackBase newTrack = (NoteTrackBase) container.getTrackOf(container.getSlotState().findSlot(event));
      List<ItemFilter> changes = newTrack.applyChannelIndex(super.mStartIndex);
      // No changes from applying the channel index means there is nothing to remove.
      if (changes.isEmpty()) {
         return;
      }

      // Keeps only filters whose index equals the end index, and only the first of them is
      // removed.
      changes = LaneListUtils.filter(changes, t -> ((ItemFilter) t).getIndex() == super.mEndIndex);
      if (!changes.isEmpty()) {
         ItemFilter filter = changes.get(0);
         filter.getFilterHost().removeFilter(filter);
      }
   }

   @Override
   public AbstractNoteTimeline getWidget() {
      // Narrows the inherited widget to a note timeline; a different widget type throws
      // ClassCastException.
      return (AbstractNoteTimeline) super.getWidget();
   }

}
