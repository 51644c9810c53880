package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;

import unnamed.AutomationEvent;
import unnamed.EventHandle;
import unnamed.InputModifiers;
import unnamed.SegmentHandle;

/**
 * Finds the automation event or segment under a point: the widget lays its events and segments out
 * into it, and the nearest one within reach of the point is picked, an event before a segment.
 */
public class EventHitRender {
   private static final double REACH = 4.0;

   private final BaseTimelineRenderer renderer;
   private final DoublePoint point;
   private final InputModifiers input;
   private boolean enabled;
   private Object pickedObject;
   private AutomationEvent pickedEvent;
   private EventHandle pickedEventHandle;
   private SegmentHandle pickedSegmentHandle;
   private double pickedValue;
   private double pickedDistance = Double.MAX_VALUE;

   public EventHitRender(BaseTimelineRenderer renderer, DoublePoint point, InputModifiers input) {
      this.renderer = renderer;
      this.point = point;
      this.input = input;
   }

   public BaseTimelineRenderer getRenderer() {
      return renderer;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isEnabled() {
      return enabled;
   }

   private double reach() {
      return REACH * (renderer != null && renderer.getGraphics() != null ? renderer.getGraphics().getScale() : 1.0);
   }

   /** Offers an event drawn at (x, y); it is picked when it is the nearest within reach. */
   public void offerEvent(Object object, AutomationEvent event, EventHandle handle, double x, double y, double value) {
      final double distance = Math.hypot(x - point.getX(), y - point.getY());
      if (enabled && distance <= reach() && (pickedEventHandle == null || distance < pickedDistance)) {
         pick(object, event, value, distance);
         pickedEventHandle = handle;
         pickedSegmentHandle = null;
      }
   }

   /** Offers a segment at the given distance from the point; events already picked win. */
   public void offerSegment(Object object, AutomationEvent event, SegmentHandle handle, double distance, double value) {
      if (enabled && pickedEventHandle == null && distance <= reach() && distance < pickedDistance) {
         pick(object, event, value, distance);
         pickedSegmentHandle = handle;
      }
   }

   private void pick(Object object, AutomationEvent event, double value, double distance) {
      pickedObject = object;
      pickedEvent = event;
      pickedValue = value;
      pickedDistance = distance;
   }

   public Object getPickedObject() {
      return pickedObject;
   }

   public AutomationEvent getPickedEvent() {
      return pickedEvent;
   }

   public EventHandle getPickedEventHandle() {
      return pickedEventHandle;
   }

   public SegmentHandle getPickedSegmentHandle() {
      return pickedSegmentHandle;
   }

   public double getPickedValue() {
      return pickedValue;
   }

   public DoublePoint getPickPoint() {
      return point;
   }

   /** The modifier keys held at the pick, which a drag started from it goes on with. */
   public InputModifiers getPickOffset() {
      return input;
   }
}
