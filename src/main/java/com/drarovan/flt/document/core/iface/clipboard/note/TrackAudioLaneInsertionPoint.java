/*
 * Insertion point for a lane of a track's timeline. Inserting casts the session to
 * TrackAudioLaneVisitor and calls its visit with this point, and getType reports that visitor
 * type.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.ramona.core.Context2;

import unnamed.TimelineLane;
import unnamed.HeaderContext;
import unnamed.OwnedWarpMode;
import unnamed.MidiNoteTarget;
import unnamed.Session;
import unnamed.Target3;
import unnamed.Timeline;

public class TrackAudioLaneInsertionPoint extends AudioLaneInsertionPoint
{
   public TrackAudioLaneInsertionPoint(final Object owner, final MidiNoteTarget laneProvider, final int laneIndex, final boolean expanded, final OwnedWarpMode marker) {
      // The warp mode's owner, not the mode itself, goes to the superclass.
      super(owner, laneProvider, laneIndex, expanded, marker.getOwner());
   }

   public TimelineLane findLane(final int index)
   {
      final Timeline timeline = ((MidiNoteTarget)this.getLane()).getTrackNode().getTimeline();
      // An index at or past the lane count returns null instead of asking the timeline for that
      // lane.
      if (timeline.getLaneCount() > index) {
         return timeline.getLane(index);
      }
      return null;
   }

   protected Target3 dispatch(final TrackAudioLaneVisitor visitor, final HeaderContext context)
   {
      return visitor.visit(this, context);
   }

   @Override
   public Class getType()
   {
      return TrackAudioLaneVisitor.class;
   }

   @Override
   public Context2 laneAt(final int index)
   {
      return this.findLane(index);
   }

   @Override
   protected Target3 doInsert(final Session session, final HeaderContext context) {
      return this.dispatch((TrackAudioLaneVisitor)session, context);
   }
}
