/*
 * Undoable task built by AbstractNoteClipboard.visitArranger for an arranger drop. perform
 * previews the shifted notes when the clip timing is an enabled OwnedWarpMode, then inserts the
 * notes on the timeline. run commits with the same arguments and then lets the clipboard finish
 * with the completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.Map;

import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.OwnedWarpMode;
import unnamed.MidiNoteTarget;
import unnamed.OrderedMarker;
import unnamed.PaintTarget;
import unnamed.Session;
import unnamed.WarpMode2;
import unnamed.BaseTask;
import unnamed.Timeline;

class ArrangerNoteInsertAction extends BaseTask {
   /**
    * Field names differ from what visitArranger passes. point is the clip timing and index is the
    * pitch. offset is the initial position and baseOffset is the drop time with warp correction.
    * slot is the lane index and replace is the overlap flag. startBeat and endBeat are the clip
    * bounds, selected is the copy flag and parameters is the note map.
    */
   final WarpMode2 point;

   final MidiNoteTarget clipContainer;

   final int index;

   final Timeline timeline;

   final ProjectDocument trackOwner;

   final OrderedMarker trackRef;

   final PaintTarget clipRef;

   final double offset;

   final double baseOffset;

   final int slot;

   final boolean replace;

   final double startBeat;

   final double endBeat;

   final boolean selected;

   final Map parameters;

   final AbstractNoteClipboard owner;

   ArrangerNoteInsertAction(final AbstractNoteClipboard owner, final Session session, final Element2 context, final int mask, final WarpMode2 point, final MidiNoteTarget clipContainer, final int index, final Timeline timeline,
                            final ProjectDocument trackOwner, final OrderedMarker trackRef, final PaintTarget clipRef, final double offset, final double baseOffset, final int slot, final boolean replace, final double startBeat, final double endBeat, final boolean selected, final Map parameters) {
      super(session, context, mask);
      this.owner = owner;
      this.point = point;
      this.clipContainer = clipContainer;
      this.index = index;
      this.timeline = timeline;
      this.trackOwner = trackOwner;
      this.trackRef = trackRef;
      this.clipRef = clipRef;
      this.offset = offset;
      this.baseOffset = baseOffset;
      this.slot = slot;
      this.replace = replace;
      this.startBeat = startBeat;
      this.endBeat = endBeat;
      this.selected = selected;
      this.parameters = parameters;
   }

   @Override
   public boolean isUndoable()
   {
      return true;
   }

   @Override
   protected void perform() {
      if (this.point instanceof OwnedWarpMode && ((OwnedWarpMode)this.point).isEnabled()) {
         // The pitch held in index drives the preview transposition on the target track.
         this.owner.applyNoteShift(this.clipContainer, this.index);
      }
      this.timeline.insertNotes(this.trackOwner, this.owner.getTarget(), this.trackRef, this.clipRef, this.offset, this.baseOffset, this.slot, this.index, this.replace, this.point, this.startBeat, this.endBeat, this.selected, this.owner.relativeTiming, this.parameters);
   }

   /**
    * Commits with exactly the arguments perform used, then hands the completion to the clipboard's
    * commit.
    */
   protected void commitArrangerNotes(final Completion completion) {
      this.timeline.commitNotes(this.trackOwner, this.owner.getTarget(), this.trackRef, this.clipRef, this.offset, this.baseOffset, this.slot, this.index, this.replace, this.point, this.startBeat, this.endBeat, this.selected, this.owner.relativeTiming, this.parameters);
      this.owner.commit(completion);
   }

   @Override
   protected void run(final Callback2 callback) {
      // The callback must be a Completion; any other Callback2 fails this cast.
      this.commitArrangerNotes((Completion)callback);
   }
}
