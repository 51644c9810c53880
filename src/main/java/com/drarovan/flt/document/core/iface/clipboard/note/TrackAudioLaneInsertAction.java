/*
 * Task that applies a TrackAudioLaneGroup's items to the lane at the point's lane index on the
 * target track's timeline, then passes the completion to the group.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.MidiNoteTarget;
import unnamed.Session;
import unnamed.BaseTask;

class TrackAudioLaneInsertAction extends BaseTask
{
   final TrackAudioLaneInsertionPoint point;

   final TrackAudioLaneGroup owner;

   TrackAudioLaneInsertAction(final TrackAudioLaneGroup owner, final Session session, final Element2 context, final int mask, final TrackAudioLaneInsertionPoint point) {
      super(session, context, mask);
      this.owner = owner;
      this.point = point;
   }

   /**
    * The items are applied to the track timeline lane at the given index, then the owner completes
    * the completion.
    */
   protected void commitTrackAudioLane(final Completion completion) {
      // The point's lane must be a MidiNoteTarget, since this cast runs without a check.
      final MidiNoteTarget laneNode = (MidiNoteTarget)this.point.getLane();
      final int laneIndex = this.point.getLaneIndex();
      laneNode.getTrackNode().getTimeline().applyItems(this.owner.getItems(), laneIndex);
      this.owner.complete(completion);
   }

   @Override
   protected void run(final Callback2 callback) {
      // The callback must be a Completion for this cast to succeed.
      this.commitTrackAudioLane((Completion)callback);
   }
}
