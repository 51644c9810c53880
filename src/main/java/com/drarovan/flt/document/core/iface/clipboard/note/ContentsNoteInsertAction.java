/*
 * Undoable task from AbstractNoteClipboard.insertContents that places notes inside a clip. perform
 * may preview the transposed notes and then inserts them. run commits with the same values plus
 * the extend flag, then lets the clipboard finish with the completion. Both steps read the initial
 * offset, end position and relativeTiming back from the clipboard at the time they run.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import java.util.Map;

import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.OrderedMarker;
import unnamed.PaintTarget;
import unnamed.TrackLane;
import unnamed.NoteLaneState;
import unnamed.Session;
import unnamed.BaseTask;

class ContentsNoteInsertAction extends BaseTask
{
   final ClipContentsNoteInsertionPoint point;

   final PaintTarget noteClip;

   /**
    * Values received from insertContents: index is the key and track is the clipboard's target
    * marker. timeOffset is the quantized position and slot is the lane index. duration is the
    * clipboard start position, parameters is the note map and extend is the copy flag.
    */
   final int index;

   final OrderedMarker track;

   final double timeOffset;

   final int slot;

   final TrackLane trackLane;

   final double duration;

   final Map parameters;

   final boolean extend;

   final AbstractNoteClipboard owner;

   ContentsNoteInsertAction(final AbstractNoteClipboard owner, final Session session, final Element2 context, final int mask, final ClipContentsNoteInsertionPoint point, final PaintTarget noteClip, final int index, final OrderedMarker track,
                            final double timeOffset, final int slot, final TrackLane trackLane, final double duration, final Map parameters, final boolean extend) {
      super(session, context, mask);
      this.owner = owner;
      this.point = point;
      this.noteClip = noteClip;
      this.index = index;
      this.track = track;
      this.timeOffset = timeOffset;
      this.slot = slot;
      this.trackLane = trackLane;
      this.duration = duration;
      this.parameters = parameters;
      this.extend = extend;
   }

   @Override
   public boolean isUndoable()
   {
      return true;
   }

   @Override
   protected void perform() {
      final NoteLaneState laneFactory = this.point.getNoteLane();
      // Previews only when the point has an enabled note lane state; a null state skips the
      // preview.
      if (laneFactory != null && laneFactory.isEnabled()) {
         this.owner.applyNoteShift(this.noteClip.getRoot(), this.index);
      }
      this.noteClip.insertNotes(this.owner.getTarget(), this.track, this.owner.getInitialOffset(), this.timeOffset, this.slot, this.index, true, this.owner.relativeTiming, this.trackLane, this.duration, this.owner.getEndPosition(), this.parameters);
   }

   protected void commitContentsNotes(final Completion completion) {
      this.noteClip.commitNotes(this.owner.getTarget(), this.track, this.owner.getInitialOffset(), this.timeOffset, this.slot, this.index, true, this.extend, this.owner.relativeTiming, this.trackLane, this.duration, this.owner.getEndPosition(), this.parameters);
      this.owner.commit(completion);
   }

   @Override
   protected void run(final Callback2 callback) {
      this.commitContentsNotes((Completion)callback);
   }
}
