/*
 * Turns a freehand pointer stroke over an automation lane into time and value points. Each pointer
 * event is converted to a time and a value. recordPoint turns the move since the previous event
 * into a RampSegment, trimming or dropping earlier segments it overlaps, and checkSegmentsOrdered
 * asserts the list stays sorted, non-overlapping and of positive length. During the drag, the raw
 * segment ends go to previewCurve; on release they are simplified, fitted and sent to commitCurve.
 * With shift held at the press, the stroke is drawn as flat steps between the lane's crossing
 * points instead of straight ramps.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import unnamed.GestureStartEvent;
import unnamed.GestureEndEvent;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CurveSettings;
import unnamed.CrossingSource;
import unnamed.AppContext;
import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.PressEvent;
import unnamed.ReleaseEvent;
import unnamed.GestureEvent;
import unnamed.DragEvent;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.StrokeSimplifier;
import unnamed.Observable2;

public abstract class PencilDrawInteraction extends AbstractDragInteraction
{
   public AutomationLaneBase getTimeline()
   {
      return (AutomationLaneBase)super.getOwner();
   }

   @Override
   public boolean allowsHover()
   {
      return false;
   }

   public double pointToTime(final GestureEvent event)
   {
      return this.getTimeline().xToTime(event.getX());
   }

   /**
    * The y position goes through TimelineGridSnap.gridFraction over the lane's value extent, with
    * an int argument of four times the lane scale, truncated: a scale of 1.5 gives 6.
    */
   public double pointToValue(final GestureEvent event)
   {
      return TimelineGridSnap.gridFraction(this.getTimeline().getValueAxisExtent(), event.getY(),
         (int)(4.0 * this.getTimeline().getScale()), true);
   }

   /**
    * Nine pixels' worth of time: at 0.02 time units per pixel this is 0.18. It is passed as the
    * width to both preview and commit.
    */
   private double getSnapDistance()
   {
      return this.getTimeline().getTimePerPixel() * 9.0;
   }

   /**
    * Shift at the press fixes the mode for the whole stroke. Press time and last time both start
    * at the press position. Only step mode records the press itself as a segment; ramp mode waits
    * for the first move to get a second point.
    */
   @Override
   public void onGesture(final GestureStartEvent gesture)
   {
      assert Assertions3.check(gesture != null);
      this.snapping = gesture.getModifiers().isShiftPressed();
      this.lastTime = this.pressTime = this.pointToTime(gesture);
      this.lastValue = this.pointToValue(gesture);
      if (this.snapping)
      {
         this.recordPoint(gesture);
      }
   }

   /**
    * The release point is recorded first, so the stroke reaches where the pointer let go. The lane
    * preview is cleared whether or not anything is committed, and segment ends are flattened into
    * CurvePoints in start/end pairs.
    */
   @Override
   public void onGestureEnd(final GestureEndEvent action)
   {
      final AutomationLaneBase ej = this.getTimeline();
      ej.getPreview().clear();
      this.recordPoint(action);
      if (this.segments.size() >= 1)
      {
         assert Assertions3.check(this.checkSegmentsOrdered());
         final int size = this.segments.size() * 2;
         final boolean linear = !this.snapping;
         final List points = new ArrayList(size);
         final int count = size;
         for (int i = 0; i < count; i+=2)
         {
            final int segmentIndex = i / 2;
            final RampSegment seg = this.segments.get(segmentIndex);
            points.add(new CurvePoint(this, seg.startTime, seg.startValue));
            points.add(new CurvePoint(this, seg.endTime, seg.endValue));
         }

         List simplified = null;
         final EventPointAccessor pa = new EventPointAccessor(this);
         if (linear)
         {
            // Ramp strokes are simplified before fitting, with a tolerance of at most 0.005 that
            // shrinks for short strokes. A stroke spanning 1.0 time unit gives 1.0 / 500 = 0.002,
            // and one spanning 10 gives 0.005. Step strokes are fitted as recorded.
            final double minTolerance = Math.min(0.005, (this.getLastTime() - this.getFirstTime()) / 500.0);
            simplified = StrokeSimplifier.fitCurve(StrokeSimplifier.simplify(points, minTolerance, pa), pa,
               this.getCurveSettings());
         }
         else
         {
            simplified = StrokeSimplifier.fitCurve(points, pa, this.getCurveSettings());
         }
         final int pointCount = simplified.size();
         final double[] times = new double[pointCount];
         final double[] values = new double[pointCount];
         for (int cindex = 0; cindex < pointCount; ++cindex)
         {
            times[cindex] = ((CurvePoint)simplified.get(cindex)).x;
            values[cindex] = ((CurvePoint)simplified.get(cindex)).y;
         }
         // The alt flag at release, whether the stroke ended at or after the press time, and the
         // snap distance are passed along with the points.
         this.commitCurve(times, values, action.isAltPressed(), this.lastTime >= this.pressTime,
            this.getSnapDistance());
      }
      ej.repaint();
      this.detachFromView();
   }

   @Override
   public void onDragEvent(final DragEvent event)
   {
      this.recordPoint(event);
      this.drawPreview(event);
   }

   /**
    * Every path returns true.
    */
   protected boolean recordPoint(final GestureEvent event)
   {
      final double time = this.pointToTime(event);
      final double value = this.pointToValue(event);
      final RampSegment newSegment = null;
      RampSegment newSegment2;
      if (this.snapping)
      {
         // Step mode widens the segment to the crossing before the earlier time and the crossing
         // after the later one, holding the current value across it.
         final CrossingSource cs = this.getTimeline().getDefaultHitArea();
         newSegment2 = new RampSegment(this,
            cs.previous(Math.min(time, this.lastTime)),
            cs.next(Math.max(time, this.lastTime)), value, value);
      }
      else
      {
         // A move with no change in time only updates the value, so the next ramp starts from it.
         if (time == this.lastTime)
         {
            this.lastValue = value;
            return true;
         }
         // A leftward move still yields a segment that runs forward in time. The new point becomes
         // the start and the previous point the end, with their values swapped to match.
         if (time < this.lastTime)
         {
            newSegment2 = new RampSegment(this, time, this.lastTime, value, this.lastValue);
         }
         else
         {
            newSegment2 = new RampSegment(this, this.lastTime, time, this.lastValue, value);
         }
      }
      // Each existing segment is trimmed where the new one covers it, and dropped when it is
      // covered completely. Only then is the new segment added and the list re-sorted by start
      // time.
      final List removeSegs = new ArrayList();
      for (final RampSegment seg : this.segments)
      {
         seg.mergeWith(newSegment2);
         if (!seg.isActive())
         {
            removeSegs.add(seg);
         }
      }
      this.segments.removeAll(removeSegs);
      this.segments.add(newSegment2);
      Collections.sort(this.segments, new SegmentStartComparator(this));
      if (!(this.getCurveSettings() instanceof Observable2))
      {
         // Drop flat segments that only continue the same value between their neighbours
         removeSegs.clear();
         RampSegment previous = null;
         RampSegment current = null;
         for (final RampSegment next : this.segments)
         {
            // A flat segment is removed when the segment before it ends, and the one after it
            // starts, at that same value. The first and last segments are never checked, since
            // each check needs both neighbours.
            if (current != null && previous != null && !removeSegs.contains(current)
               && current.getStartValue() == current.getEndValue()
               && previous.getEndValue() == current.getStartValue()
               && current.getEndValue() == next.getStartValue())
            {
               removeSegs.add(current);
            }
            previous = current;
            current = next;
         }
         this.segments.removeAll(removeSegs);
      }
      Collections.sort(this.segments, new SegmentStartComparator(this));
      assert Assertions3.check(this.checkSegmentsOrdered());
      this.lastTime = time;
      this.lastValue = value;
      return true;
   }

   /**
    * Asserts for each segment in turn that start times strictly increase, that no segment starts
    * before the previous one ends, and that each has positive length. It always returns true so
    * that it can sit inside an assert.
    */
   private boolean checkSegmentsOrdered()
   {
      double prevS = Double.NaN;
      double prevE = Double.NaN;
      for (final RampSegment seg : this.segments)
      {
         assert Assertions3.check(Double.isNaN(prevS) || seg.startTime > prevS);
         assert Assertions3.check(Double.isNaN(prevE) || seg.startTime >= prevE);
         assert Assertions3.check(seg.startTime < seg.endTime);
         prevS = seg.startTime;
         prevE = seg.endTime;
      }
      return true;
   }

   /**
    * Shift selects the step-drawing description.
    */
   @Override
   public String getSecondaryHint(final double x, final double y, final InputModifiers modifiers)
   {
      if (modifiers.isShiftPressed())
      {
         return AppContext.translate("mouse.pencil.draw_techno.desc");
      }
      return AppContext.translate("mouse.pencil.draw.desc");
   }

   /**
    * Uses the same start/end flattening as onGestureEnd, but unsimplified, so the preview follows
    * the raw stroke. Nothing is previewed before the first segment exists.
    */
   private void drawPreview(final DragEvent event)
   {
      if (this.segments.size() < 1)
      {
         return;
      }
      assert Assertions3.check(this.checkSegmentsOrdered());
      final int size = this.segments.size() * 2;
      final double[] times = new double[size];
      final double[] values = new double[size];
      for (int i = 0; i < size; i+=2)
      {
         final int segmentIndex = i / 2;
         final RampSegment seg = this.segments.get(segmentIndex);
         times[i] = seg.startTime;
         times[i + 1] = seg.endTime;
         values[i] = seg.startValue;
         values[i + 1] = seg.endValue;
      }
      this.previewCurve(times, values, event.isAltPressed(), this.lastTime >= this.pressTime,
         this.getSnapDistance());
   }

   protected abstract void commitCurve(final double[] ai, final double[] ai2,
      final boolean z, final boolean boolean1, final double width);

   protected abstract void previewCurve(final double[] ai,
      final double[] ai2, final boolean z, final boolean boolean1, final double width);

   @Override
   public boolean acceptsDrag()
   {
      return true;
   }

   @Override
   public boolean allowsDrag()
   {
      return true;
   }

   @Override
   public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers)
   {
      return StudioApplication.pencilTool;
   }

   /**
    * Relies on the sorted order: the first segment's start is the minimum, and the loop only
    * asserts this. An empty stroke gives Double.MAX_VALUE.
    */
   public double getFirstTime()
   {
      if (this.segments.isEmpty())
      {
         return Double.MAX_VALUE;
      }
      double min = this.segments.get(0).startTime;
      for (int i = 1; i < this.segments.size(); ++i)
      {
         final RampSegment seg = this.segments.get(i);
         assert Assertions3.check(min < seg.startTime);
      }
      return min;
   }

   /**
    * The last segment's end, or -Double.MAX_VALUE when there are no segments.
    */
   public double getLastTime()
   {
      if (this.segments.isEmpty())
      {
         return -1.7976931348623157E308;
      }
      return this.segments.get(this.segments.size() - 1).endTime;
   }

   public abstract CurveSettings getCurveSettings();

   public double getPressTime()
   {
      return this.pressTime;
   }

   /** The value the stroke last reached. */
   protected double getLastValue()
   {
      return this.lastValue;
   }

   /**
    * Time at the press; compared with lastTime to tell the stroke's overall direction.
    */
   private double pressTime;
   /**
    * Ramp segments of the stroke, re-sorted by start time after every change.
    */
   private final List<RampSegment> segments = new ArrayList<>();
   /**
    * Shift state at the press; selects step mode for the whole stroke.
    */
   private boolean snapping;
   /**
    * Time and value of the last recorded pointer position; the next segment starts here.
    */
   private double lastTime;
   private double lastValue;

   @Override
   public Component getOwner()
   {
      return this.getTimeline();
   }
}
