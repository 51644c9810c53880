package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.ClipEventModel;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;

import com.drarovan.flt.widget.core.timeline.renderer.AbstractHitTester;
import unnamed.Assertions3;
import unnamed.AutomationContext;
import unnamed.HitCurve;
import unnamed.HitHost;
import unnamed.HitParam;
import unnamed.ItemFilter;
import unnamed.ModulatedContext;
import unnamed.ModulatedParameter;
import unnamed.TimelineContext;
import unnamed.ModulationContext;
import unnamed.ValueContext;
import unnamed.ModulationSource;

/**
 * Hit tester that records which timeline, host, parameter and curve lie under the pointer.
 * Subclasses supply the curve value to test against.
 */
public abstract class BaseOffsetRenderer extends AbstractHitTester {
   private ModulatedParameter hitEvent;
   private HitParam hitParam;
   private HitHost hitHost;
   private HitCurve hitCurve;
   private boolean         hit      = false;
   private boolean forceHit = false;
   private DoublePoint pointer;
   private long timeTicks;
   private ClipEventModel hitSettings;
   protected double       position;
   private boolean hitEnabled;
   private boolean isAutomation;
   private final double tolerance;

   public BaseOffsetRenderer(DoublePoint pointer, double position, ClipEventModel settings, long timeTicks, boolean isAutomation, double tolerance) {
      assert Assertions3.check(pointer != null);
      assert Assertions3.check(settings != null);

      this.pointer = pointer;
      this.position = position;
      this.hitSettings = settings;
      this.timeTicks = timeTicks;
      this.isAutomation = isAutomation;
      this.tolerance = tolerance;
   }

   public void updateHit(ModulatedParameter timeline, HitHost host, HitParam m, double period, double delta) {
      boolean hitTestResult = this.hitTest(this.pointer, timeline, host, m, period, delta, this.tolerance);
      boolean inRange = this.isInRange(host, period, delta);
      // A hit is either a real hit test or, when hitEnabled is set, the position lying in the
      // host's range. In the second case hitCurve is null.
      this.hit = hitTestResult || this.hitEnabled && inRange;
      // The stored hit fields are overwritten only on a hit. A miss leaves the previous hit's
      // event, host, parameter and curve readable while isHit returns false.
      if (this.hit) {
         this.hitEvent = timeline;
         this.hitHost = host;
         this.hitParam = m;
         double curveValue = this.computeCurveValue(timeline, host);
         this.hitCurve = timeline != null && hitTestResult ? (HitCurve)timeline.getCurveAt(curveValue) : null;
         this.onHitUpdated();
      }

   }

   protected TimelineContext resolveOwner(ModulatedParameter timeline, HitHost host) {
      if (this.isAutomation) {
         // For automation, the owner is found by class lookup on the host, or on the timeline when
         // there is no host.
         return host != null?(TimelineContext)host.findOfClass(AutomationContext.class):(TimelineContext)timeline.findOfClass(ModulatedContext.class);
      } else if (host instanceof ItemFilter) {
         return host.getContext();
      } else {
         return timeline.getTimeline();
      }
   }

   public boolean isInRange(HitHost host, double start, double end) {
      // A null host always counts as in range. The bounds are inclusive, so position 4 is in range
      // for start 4 and end 8.
      return host == null || this.position >= start && this.position <= end;
   }

   public boolean hitTest(DoublePoint point, ModulatedParameter timeline, HitHost host, HitParam m, double start, double end, double tolerance) {
      // The hit size is four times the tolerance. Tolerance 2.6 gives 10.4 as a double but 10 as
      // an int, since the cast truncates.
      double eventSize = tolerance * 4.0D;
      int scale = (int)(tolerance * 4.0D);
      double valueAt = this.computeCurveValue(timeline, host);
      // Outside the range this returns false without calling isWithinHitRange.
      return host == null || this.position >= start && this.position <= end ? TimelineGridSnap.isWithinHitRange(point.getY(), valueAt, timeline, host, m, this.hitSettings, this.timeTicks, eventSize, scale):false;
   }

   public abstract double computeCurveValue(ModulatedParameter timeline, HitHost host);

   public boolean isHit() {
      return this.hit;
   }

   public final HitCurve getHitCurve() {
      return this.hitCurve;
   }

   public ModulatedParameter getHitTimeline() {
      return this.hitEvent;
   }

   public void setHitEnabled(boolean hitEnabled) {
      this.hitEnabled = hitEnabled;
   }

   public HitParam getHitParam() {
      return this.hitParam;
   }

   public HitHost getHitHost() {
      return this.hitHost;
   }

   @Override
   public void updateHit(TimelineContext context, HitHost host, HitParam m, double period, double delta) {
      this.updateHit((ModulatedParameter) context, host, m, period, delta);
   }

   /** Runs after a hit has been recorded (its event, host, parameter and curve are readable). */
   protected void onHitUpdated() {
   }

   /**
    * The curve value of the parameter for a value context: the curve value (computeCurveValue)
    * under the name the time renderers give it; the context is the hit host.
    */
   public double measure(ModulatedParameter timeline, ValueContext context) {
      return this.computeCurveValue(timeline, (HitHost) context);
   }

   /**
    * The curve value of the parameter for a modulation context: the curve value under the name
    * the offset renderers give it; the context is the hit host.
    */
   public double computeOffset(ModulatedParameter timeline, ModulationContext context) {
      return this.computeCurveValue(timeline, (HitHost) context);
   }

   /** The owner of a modulation source in its context (resolveOwner, for the source's parameter and the context's hit host). */
   protected TimelineContext resolveContext(ModulationSource source, ModulationContext context) {
      return this.resolveOwner((ModulatedParameter) source, (HitHost) context);
   }

   private boolean visible = true;

   /** A hidden render still tests hits but is not shown (preview-only lanes hide theirs). */
   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean isVisible() {
      return this.visible;
   }

   /** The item that was hit: the timeline (parameter) of the last hit. */
   public ModulatedParameter getItem() {
      return this.hitEvent;
   }
}
