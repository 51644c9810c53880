/*
 * A drag interaction that, on release, either writes an edit back for the hit marker or applies an
 * event index to the owner's track. The superclass receives the drag action, the snapper, the
 * events, the selection and the lookup. The hit renderer, lane marker, hit marker, hit selection
 * and second snapper are kept for the release step, and onEventEdit always ends with finishEdit.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.ramona.core.EditContext;

import java.util.List;

import unnamed.ClipContent;
import unnamed.ItemFilter;
import unnamed.NoteTrackBase;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;
import unnamed.EventIndex;
import unnamed.IndexedLane;
import unnamed.BeatMath;
import unnamed.LaneModel;
import unnamed.Snapper;
import unnamed.ReleaseEvent;

class NoteDragInteraction extends com.drarovan.flt.widget.core.timeline.interaction.ActionDragInteraction {
   final com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer renderer;
   final unnamed.OnsetMarker lane;
   final OrderedMarker hit;
   final NoteSelection viewport;
   final Snapper snapper;
   final BeatMarkerTimelineWidget owner2;

   NoteDragInteraction(
         BeatMarkerTimelineWidget owner, MouseDragAction action, Snapper dragSnapper, List events, NoteSelection selection, com.drarovan.ramona.core.Lookup context, com.drarovan.flt.widget.core.timeline.renderer
         .HitResultRenderer hitRenderer, unnamed.OnsetMarker laneModel, OrderedMarker marker, NoteSelection hitSelection, Snapper hitSnapper) {
      super(action, dragSnapper, events, selection, context);
      this.owner2 = owner;
      this.renderer = hitRenderer;
      this.lane = laneModel;
      this.hit = marker;
      this.viewport = hitSelection;
      this.snapper = hitSnapper;
   }

   protected void onEventEdit(ReleaseEvent event) {
      // The index comes from the renderer's context, which must be a ClipContent for the cast to
      // succeed.
      EventIndex index = ((ClipContent) this.renderer.getContext()).getIndex();
      NoteTrackBase track = this.owner2.getTrack();
      double offset = this.lane.getOffset();
      // A modified release edits the hit marker's item in place: BeatMath snaps the item start
      // plus the lane offset, and the lane value, the marker position and the selected count are
      // passed along with it.
      if (event.isModified()) {
         ItemFilter itemFilter = this.hit.getItemFilter();
         ((IndexedLane) itemFilter.getAction())
               .applyEdit(itemFilter, BeatMath.snap(itemFilter.getStart() + offset), this.lane.getValue(), this.hit.getPosition(), this.viewport.getSelectedCount());
      } else {
         // An unmodified release applies the index at the renderer's position with the hit
         // snapper, and the owner's lastDragTime records the current wall-clock time in
         // milliseconds.
         track.applyIndex(index, this.renderer.getPosition(), this.snapper);
         this.owner2.lastDragTime = System.currentTimeMillis();
      }

      this.finishEdit();
   }
}
