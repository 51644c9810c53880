/*
 * Applies an AudioLaneClipboard's items to the note lane of the target lane at the point's lane
 * index, then completes the completion if one was given.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.PaintTarget;
import unnamed.Session;
import unnamed.BaseTask;

class AudioLaneInsertAction extends BaseTask
{
   final ClipAudioLaneInsertionPoint point;

   final AudioLaneClipboard owner;

   AudioLaneInsertAction(final AudioLaneClipboard owner, final Session session, final Element2 context, final int mask, final ClipAudioLaneInsertionPoint point) {
      super(session, context, mask);
      this.owner = owner;
      this.point = point;
   }

   protected void commitAudioLane(final Completion completion) {
      final PaintTarget laneNode = (PaintTarget)this.point.getLane();
      final int laneIndex = this.point.getLaneIndex();
      laneNode.getNoteLane().applyItems(this.owner.getItems(), laneIndex);
      // A null completion is allowed; the items are still applied and nothing is signalled.
      if (completion != null) {
         completion.complete();
      }
   }

   @Override
   protected void run(final Callback2 callback) {
      this.commitAudioLane((Completion)callback);
   }
}
