package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Range;

/**
 * A redraw of a note timeline posted for later, for the pitch range that changed.
 */
class RedrawTask implements Runnable
{
   final NoteTimelineWidget owner;
   final Range range;

   RedrawTask(final NoteTimelineWidget owner, final Range range)
   {
      this.owner = owner;
      this.range = range;
   }

   @Override
   public void run()
   {
      // The lane may have been detached since the task was posted.
      if (owner.isAttached())
      {
         owner.repaint();
      }
   }
}
