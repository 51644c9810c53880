package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipboardContent;
import unnamed.Controllable;

/**
 * Moves through the pitches of a note timeline by key or drag: the 128 note numbers, one whole
 * note at a time.
 */
public class NoteController implements Controllable
{
   private static final long INITIAL_DELAY = 400L;
   private static final long PERIOD = 80L;

   public NoteController(final NoteTimelineWidget widget)
   {
   }

   @Override
   public double getMinimum()
   {
      return 0.0;
   }

   @Override
   public double getMaximum()
   {
      return 127.0;
   }

   /** At most an octave a second. */
   @Override
   public double maxSpeed()
   {
      return 12.0;
   }

   @Override
   public double limitAcceleration(final double start, final double end, final double required)
   {
      return Math.min(required, maxSpeed());
   }

   @Override
   public long quantize(final long position)
   {
      return Math.max(0L, Math.min(127L, position));
   }

   @Override
   public long getInitialDelay()
   {
      return INITIAL_DELAY;
   }

   @Override
   public long getPeriod()
   {
      return PERIOD;
   }

   /** Notes are pasted by the note editor, not through the pitch controller. */
   @Override
   public boolean applyAutomation(final ClipboardContent clipboard)
   {
      return false;
   }
}
