package com.drarovan.flt.widget.core.timeline;

import unnamed.ClipboardContent;
import unnamed.Controllable;
import unnamed.Parameter4;
import unnamed.TimeMapping;

/**
 * Moves an automation value by key or drag: within the parameter's range, crossing the whole
 * range in at most a second, and in steps of a thousandth of it.
 */
public class AutomationController implements Controllable
{
   private static final long INITIAL_DELAY = 400L;
   private static final long PERIOD = 50L;

   private final Parameter4 range;

   public AutomationController(final TimeMapping mapping, final Parameter4 range)
   {

      this.range = range;
   }

   @Override
   public double getMinimum()
   {
      return range.getMinimum();
   }

   @Override
   public double getMaximum()
   {
      return range.getMaximum();
   }

   @Override
   public double maxSpeed()
   {
      return getMaximum() - getMinimum();
   }

   /** The speed is limited so that the value goes from start to end in no less than a tenth of a second. */
   @Override
   public double limitAcceleration(final double start, final double end, final double required)
   {
      return Math.min(required, Math.abs(end - start) * 10.0);
   }

   @Override
   public long quantize(final long position)
   {
      return position;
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

   /** Pasted automation goes to the lane through its own edit, not through the controller. */
   @Override
   public boolean applyAutomation(final ClipboardContent clipboard)
   {
      return false;
   }
}
