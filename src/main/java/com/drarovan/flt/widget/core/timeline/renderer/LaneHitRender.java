package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;

import com.drarovan.flt.widget.core.timeline.ClipEventModel;

import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.HitHost;
import unnamed.LaneHandle;
import unnamed.ModulatedParameter;
import unnamed.TimeGrid;

/**
 * Finds the automation lane under a point: the widget places its lanes into it, and the lane that
 * holds the point is hit, with its handle, grid, the event at the point and the value there.
 */
public class LaneHitRender extends BaseOffsetRenderer {
   private final DoublePoint point;
   private AutomationLane hitLane;
   private LaneHandle hitHandle;
   private TimeGrid hitGrid;
   private AutomationEvent hitEvent;
   private double hitValue;
   private boolean outsideLane = true;

   /** The plain lane hit render of a widget (its settings) at the point and time. */
   public LaneHitRender(DoublePoint point, double position, ClipEventModel settings) {
      this(point, position, settings, 0L, true, 0.0);
   }

   public LaneHitRender(DoublePoint point, double position, ClipEventModel settings, long timeTicks,
         boolean isAutomation, double tolerance) {
      super(point, position, settings, timeTicks, isAutomation, tolerance);
      this.point = point;
   }

   public DoublePoint getPoint() {
      return point;
   }

   /** The time under the point. */
   public double getPosition() {
      return position;
   }


   /**
    * Records the lane under the point; outside says the point lies beyond the lane's value range
    * (above or below it) though within its row.
    */
   public void hit(AutomationLane lane, LaneHandle handle, TimeGrid grid, AutomationEvent event, double value,
      boolean outside) {
      hitLane = lane;
      hitHandle = handle;
      hitGrid = grid;
      hitEvent = event;
      hitValue = value;
      outsideLane = outside;
   }

   public AutomationLane getHitLane() {
      return hitLane;
   }

   public LaneHandle getHitHandle() {
      return hitHandle;
   }

   public TimeGrid getHitGrid() {
      return hitGrid;
   }

   public AutomationEvent getHitEvent() {
      return hitEvent;
   }

   public boolean isOutsideLane() {
      return outsideLane;
   }

   /** The value at the point, for the lane and handle that were hit; NaN for any other. */
   public double computeValue(AutomationLane lane, LaneHandle handle) {
      return lane == hitLane && handle == hitHandle ? hitValue : Double.NaN;
   }

   /** The curve value at the hit: the value recorded for the lane that was hit; NaN for any other. */
   @Override
   public double computeCurveValue(ModulatedParameter timeline, HitHost host) {
      return timeline == hitLane ? hitValue : Double.NaN;
   }

   /**
    * The origin that measuring a time parameter quantizes from: the time of the parameter's first
    * warp event, or 0 when it has none.
    */
   protected double getOffset(final unnamed.TimeParameter parameter, final unnamed.ValueContext context) {
      final java.util.List events = parameter.getEvents();
      return events.isEmpty() ? 0.0 : ((unnamed.WarpEvent) events.get(0)).getTime();
   }
}
